/*
 * Maps file-system and task enum values to Android drawable and string resource ids, and to labels
 * read through a Context. Every method except fileIcon switches on an enum ordinal rather than on
 * the constant, so results depend on the declaration order of FsType, FileTask.Status,
 * FileTask.Type, FsFile.Type and FsFile.Format. fileIcon chains typeIcon and formatIcon: folder
 * and link checks come first, then media type, then file format. No state is kept apart from the
 * fixed menuActions map.
 */
package app.filetask.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.resources4.DrawableIds;
import app.resources4.ViewIds;
import app.resources4.StringIds;

/**
 * Declared abstract but holds only static members, so it is never instantiated and callers use its
 * static methods.
 */
public abstract class FileTaskIcons {

    /** Menu item id for each task type. */
    public static final java.util.Map<FileTask.Type, Integer> menuActions = MapsKt.mapOf(new Pair(FileTask.Type.ViewInfo, Integer.valueOf(ViewIds.info)), new Pair(FileTask.Type.Delete, Integer.valueOf(ViewIds.action_delete)), new Pair(FileTask.Type.Cut, Integer.valueOf(ViewIds.action_cut)), new Pair(FileTask.Type.Copy, Integer.valueOf(ViewIds.action_copy)), new Pair(FileTask.Type.Share, Integer.valueOf(ViewIds.action_share)), new Pair(FileTask.Type.Upload, Integer.valueOf(ViewIds.action_upload)), new Pair(FileTask.Type.Paste, Integer.valueOf(ViewIds.action_paste)), new Pair(FileTask.Type.CreateFolder, Integer.valueOf(ViewIds.create_folder)), new Pair(FileTask.Type.Download, Integer.valueOf(ViewIds.action_download)), new Pair(FileTask.Type.Rename, Integer.valueOf(ViewIds.action_rename)), new Pair(FileTask.Type.Stream, Integer.valueOf(ViewIds.action_stream)), new Pair(FileTask.Type.OpenWith, Integer.valueOf(ViewIds.action_open_with)), new Pair(FileTask.Type.ShareFolder, Integer.valueOf(ViewIds.action_share_folder)));

    /**
     * Returns the string resource for a task status. Ordinals 3 and 6 share the success text, and
     * any ordinal above 6 throws NoWhenBranchMatchedException instead of falling back.
     */
    public static int statusTitle(FileTask.Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Example: a status whose ordinal is 4 gets the cancelled text. Reordering the Status
        // constants would change which label each status shows, with no error.
        switch (status.ordinal()) {
            case 0:
                return StringIds.IDS_Android_status_pending;
            case 1:
                return StringIds.IDS_Android_status_executing;
            case 2:
                return StringIds.IDS_Android_status_user_requred;
            case 3:
            case 6:
                return StringIds.IDS_Android_status_success;
            case 4:
                return StringIds.IDS_Android_status_cancelled;
            case 5:
                return StringIds.IDS_Android_status_error;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Gives an icon only for media types: ordinals 0, 1 and 2 map to the image, audio and video
     * drawables, and every other ordinal yields null so the caller can fall back to another
     * lookup.
     */
    public static Integer typeIcon(FsFile.Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            return DrawableIds.ic_image_file_24dp;
        }
        if (ordinal == 1) {
            return DrawableIds.ic_audio_file_24dp;
        }
        // Any ordinal other than 0, 1 or 2 returns null here, so only ordinal 2 reaches the video
        // icon below.
        if (ordinal != 2) {
            return null;
        }
        return DrawableIds.ic_video_file_24dp;
    }

    /**
     * Picks a file icon by precedence: folder, then link, then media type, then format. A file
     * that is both a folder and a link gets the folder icon because that check runs first.
     */
    public static int fileIcon(FsFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (file.isFolder()) {
            return DrawableIds.ic_folder_24dp;
        }
        if (file.isLink()) {
            return DrawableIds.ic_link_control_24dp;
        }
        // Example: a plain file whose type ordinal is 5 gets null from typeIcon, so a format
        // ordinal of 7 yields the pdf drawable. A type ordinal of 1 yields the audio drawable, and
        // the format is never read.
        Integer iconRes = typeIcon(file.getType());
        return iconRes != null ? iconRes : formatIcon(file.getFormat());
    }

    /**
     * Maps a file format ordinal to a drawable. Unlisted ordinals, including 12 and everything
     * from 16 up, get the unknown-file icon rather than an exception.
     */
    public static int formatIcon(FsFile.Format format) {
        Intrinsics.checkNotNullParameter(format, "format");
        switch (format.ordinal()) {
            case 0:
                return DrawableIds.ic_zip_file_24dp;
            case 1:
                return DrawableIds.ic_rar_file_24dp;
            case 2:
                return DrawableIds.ic_dll_file_24dp;
            case 3:
                return DrawableIds.ic_doc_file_24dp;
            case 4:
                return DrawableIds.ic_exe_file_24dp;
            case 5:
                return DrawableIds.ic_htm_file_24dp;
            case 6:
                return DrawableIds.ic_js_file_24dp;
            case 7:
                return DrawableIds.ic_pdf_file_24dp;
            case 8:
                return DrawableIds.ic_ppt_file_24dp;
            case 9:
                return DrawableIds.ic_txt_file_24dp;
            case 10:
                return DrawableIds.ic_xls_file_24dp;
            case 11:
                return DrawableIds.ic_xml_file_24dp;
            // Ordinal 12 has no case, so it takes the default branch below.
            case 13:
                return DrawableIds.ic_css_file_24dp;
            case 14:
                return DrawableIds.ic_vector_file_24dp;
            // Format ordinal 15 shares the image drawable that typeIcon uses for media type
            // ordinal 0.
            case 15:
                return DrawableIds.ic_image_file_24dp;
            default:
                return DrawableIds.ic_unknown_file_24dp;
        }
    }

    /**
     * Groups file-system type ordinals onto shared drawables. For example, 0, 1 and 5 to 8 all use
     * one icon, and 13 to 17 plus 38 use another.
     */
    public static int fsTypeIcon(FsType fsType) {
        Intrinsics.checkNotNullParameter(fsType, "fsType");
        // Every ordinal from 0 to 39 has a case. A constant appended to FsType (ordinal 40) would
        // make this method throw NoWhenBranchMatchedException until a case is added.
        switch (fsType.ordinal()) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
                return DrawableIds.ic_gs_connect;
            // Ordinals 2 and 3 share the device icon, while ordinal 4 alone gets the SD card icon.
            case 2:
            case 3:
                return DrawableIds.ic_device;
            case 4:
                return DrawableIds.ic_sd_card;
            // Ordinals 9 and 10 share one icon, and 11 and 12 each have their own.
            case 9:
            case 10:
                return DrawableIds.ic_smb;
            case 11:
                return DrawableIds.ic_fs_afpd;
            case 12:
                return DrawableIds.ic_mtp;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 38:
                return DrawableIds.ic_g_drive;
            case 18:
                return DrawableIds.ic_g_photos;
            case 19:
            case 20:
                return DrawableIds.ic_fs_gcs;
            case 21:
                return DrawableIds.ic_fs_icloud;
            case 22:
                return DrawableIds.ic_fs_iphotos;
            case 23:
            case 24:
                return DrawableIds.ic_amazon;
            case 25:
                return DrawableIds.ic_dropbox;
            case 26:
                return DrawableIds.ic_box;
            case 27:
                return DrawableIds.ic_blackblaze;
            case 28:
                return DrawableIds.ic_onedrive;
            case 29:
            case 30:
                return DrawableIds.ic_azure;
            case 31:
                return DrawableIds.ic_mega;
            case 32:
                return DrawableIds.ic_fs_pcloud;
            case 33:
            case 35:
                return DrawableIds.ic_sftp;
            case 34:
                return DrawableIds.ic_ftp;
            case 36:
            case 37:
                return DrawableIds.ic_webdaw;
            case 39:
                return DrawableIds.ic_fs_onefile;
            // Reached only for ordinals 40 and above, since 0 to 39 are all listed.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Resolves a display label for a file-system type through context.getString. Unlike
     * fsTypeIcon, it never throws for an unlisted ordinal; it returns the unknown label instead,
     * and that is what ordinals 3 and 24 receive.
     */
    public static String fsTypeTitle(FsType fsType, Context context) {
        Intrinsics.checkNotNullParameter(fsType, "fsType");
        Intrinsics.checkNotNullParameter(context, "context");
        // Kept in a local but read only by the ordinal 38 branch.
        int nativeDocsRes = StringIds.IDS_Browse_Btn_GNativeDocs;
        // Uses the same ordinal numbering as fsTypeIcon, so when FsType constants move, the label
        // and icon for each type must be updated together.
        switch (fsType.ordinal()) {
            case 0:
            case 1:
                String gsConnect = context.getString(StringIds.IDS_Browse_Btn_GSConnect);
                // Each getString result passes a non-null check before it is returned, which keeps
                // this method's non-null String result.
                Intrinsics.checkNotNullExpressionValue(gsConnect, "getString(...)");
                return gsConnect;
            case 2:
                String thisComputer = context.getString(StringIds.IDS_Browse_Btn_ThisComputer);
                Intrinsics.checkNotNullExpressionValue(thisComputer, "getString(...)");
                return thisComputer;
            // Ordinals 4 and 17 return fixed English literals without touching the Context, so
            // those labels are not localized.
            case 4:
                return "Document FS";
            case 5:
                String homeFolders = context.getString(StringIds.IDS_Android_home_folders_title);
                Intrinsics.checkNotNullExpressionValue(homeFolders, "getString(...)");
                return homeFolders;
            case 6:
                String quota = context.getString(StringIds.IDS_Android_quota_title);
                Intrinsics.checkNotNullExpressionValue(quota, "getString(...)");
                return quota;
            case 7:
                String gsStorage = context.getString(StringIds.IDS_Browse_Btn_GsStorage);
                Intrinsics.checkNotNullExpressionValue(gsStorage, "getString(...)");
                return gsStorage;
            case 8:
                String encrypted = context.getString(StringIds.IDS_Android_encrypted_title);
                Intrinsics.checkNotNullExpressionValue(encrypted, "getString(...)");
                return encrypted;
            case 9:
                String sibSmb = context.getString(StringIds.IDS_Browse_Btn_SibSMB);
                Intrinsics.checkNotNullExpressionValue(sibSmb, "getString(...)");
                return sibSmb;
            case 10:
                String windowsSmb = context.getString(StringIds.IDS_Browse_Btn_WindowsSmb);
                Intrinsics.checkNotNullExpressionValue(windowsSmb, "getString(...)");
                return windowsSmb;
            case 11:
                String afp = context.getString(StringIds.IDS_Browse_Btn_AFP);
                Intrinsics.checkNotNullExpressionValue(afp, "getString(...)");
                return afp;
            case 12:
                String mtp = context.getString(StringIds.IDS_Browse_Btn_MTP);
                Intrinsics.checkNotNullExpressionValue(mtp, "getString(...)");
                return mtp;
            case 13:
            case 14:
                String googleDrive = context.getString(StringIds.IDS_Browse_Btn_GDrive);
                Intrinsics.checkNotNullExpressionValue(googleDrive, "getString(...)");
                return googleDrive;
            case 15:
            case 16:
                String teamDrive = context.getString(StringIds.IDS_Browse_Btn_GTeamDrive);
                Intrinsics.checkNotNullExpressionValue(teamDrive, "getString(...)");
                return teamDrive;
            // Like ordinal 4, this label is a literal and is the same in every locale.
            case 17:
                return "Google All Drive";
            case 18:
                String googlePhotos = context.getString(StringIds.IDS_Browse_Btn_GPhotos);
                Intrinsics.checkNotNullExpressionValue(googlePhotos, "getString(...)");
                return googlePhotos;
            case 19:
                String cloudStorage = context.getString(StringIds.IDS_Browse_Btn_GCloudStor);
                Intrinsics.checkNotNullExpressionValue(cloudStorage, "getString(...)");
                return cloudStorage;
            case 20:
                String cloudS3 = context.getString(StringIds.IDS_Browse_Btn_GCloud_S3);
                Intrinsics.checkNotNullExpressionValue(cloudS3, "getString(...)");
                return cloudS3;
            case 21:
                String iCloudDrive = context.getString(StringIds.IDS_Browse_Btn_ICloudDrive);
                Intrinsics.checkNotNullExpressionValue(iCloudDrive, "getString(...)");
                return iCloudDrive;
            case 22:
                String iCloudPhotos = context.getString(StringIds.IDS_Browse_Btn_ICloudPhotos);
                Intrinsics.checkNotNullExpressionValue(iCloudPhotos, "getString(...)");
                return iCloudPhotos;
            case 23:
                String amazonS3 = context.getString(StringIds.IDS_Browse_Btn_AmazonS3);
                Intrinsics.checkNotNullExpressionValue(amazonS3, "getString(...)");
                return amazonS3;
            case 25:
                String dropbox = context.getString(StringIds.IDS_Browse_Btn_Dropbox);
                Intrinsics.checkNotNullExpressionValue(dropbox, "getString(...)");
                return dropbox;
            case 26:
                String box = context.getString(StringIds.IDS_Browse_Btn_BoxCom);
                Intrinsics.checkNotNullExpressionValue(box, "getString(...)");
                return box;
            case 27:
                String backblaze = context.getString(StringIds.IDS_Browse_Btn_Backblaze);
                Intrinsics.checkNotNullExpressionValue(backblaze, "getString(...)");
                return backblaze;
            case 28:
                String msGraph = context.getString(StringIds.IDS_Browse_Btn_MsGraph);
                Intrinsics.checkNotNullExpressionValue(msGraph, "getString(...)");
                return msGraph;
            case 29:
                String windowsAzure = context.getString(StringIds.IDS_Browse_Btn_WindowsAzure);
                Intrinsics.checkNotNullExpressionValue(windowsAzure, "getString(...)");
                return windowsAzure;
            case 30:
                String azureFiles = context.getString(StringIds.IDS_Browse_Btn_AzureFiles);
                Intrinsics.checkNotNullExpressionValue(azureFiles, "getString(...)");
                return azureFiles;
            case 31:
                String mega = context.getString(StringIds.IDS_Browse_Btn_Mega);
                Intrinsics.checkNotNullExpressionValue(mega, "getString(...)");
                return mega;
            case 32:
                String pCloud = context.getString(StringIds.IDS_Browse_Btn_pCloud);
                Intrinsics.checkNotNullExpressionValue(pCloud, "getString(...)");
                return pCloud;
            case 33:
                String secureFtp = context.getString(StringIds.IDS_Browse_Btn_SecureFTP);
                Intrinsics.checkNotNullExpressionValue(secureFtp, "getString(...)");
                return secureFtp;
            // Ordinals 34 and 35 are separate cases but read the same FTP string resource, so both
            // show an identical label.
            case 34:
                String ftp = context.getString(StringIds.IDS_Browse_Btn_FTP);
                Intrinsics.checkNotNullExpressionValue(ftp, "getString(...)");
                return ftp;
            case 35:
                String ftpLabel = context.getString(StringIds.IDS_Browse_Btn_FTP);
                Intrinsics.checkNotNullExpressionValue(ftpLabel, "getString(...)");
                return ftpLabel;
            case 36:
            case 37:
                String webDav = context.getString(StringIds.IDS_Browse_Btn_WebDav);
                Intrinsics.checkNotNullExpressionValue(webDav, "getString(...)");
                return webDav;
            // Ordinal 38 shares its icon with ordinals 13 to 17 in fsTypeIcon but has its own
            // label here.
            case 38:
                String nativeDocs = context.getString(nativeDocsRes);
                Intrinsics.checkNotNullExpressionValue(nativeDocs, "getString(...)");
                return nativeDocs;
            case 39:
                String oneFileTarget = context.getString(StringIds.IDS_Browse_Str_OneFileTarget);
                Intrinsics.checkNotNullExpressionValue(oneFileTarget, "getString(...)");
                return oneFileTarget;
            // Covers ordinals 3, 24 and anything beyond 39, all of which get the unknown label.
            default:
                String unknown = context.getString(StringIds.IDS_Browse_Btn_Unknown);
                Intrinsics.checkNotNullExpressionValue(unknown, "getString(...)");
                return unknown;
        }
    }

    /**
     * Returns the command title for a task type. Ordinals 2 and 8 share the delete title, 6 and 7
     * share the download title, and ordinals above 23 throw NoWhenBranchMatchedException.
     */
    public static int taskTitle(FileTask.Type type) {
        Intrinsics.checkNotNullParameter(type, "taskType");
        // Example: task type ordinal 10 gets the cut title here, while taskDescription maps the
        // same ordinal to the moving text.
        switch (type.ordinal()) {
            case 0:
                return StringIds.IDS_Cmd_NewFolder;
            case 1:
                return StringIds.IDS_Cmd_Rename;
            case 2:
            case 8:
                return StringIds.IDS_Cmd_Delete;
            case 3:
                return StringIds.IDS_Iphone_Cache;
            case 4:
                return StringIds.IDS_Cmd_Copy;
            case 5:
                return StringIds.IDS_Cmd_Move;
            case 6:
            case 7:
                return StringIds.IDS_Cmd_Download;
            case 9:
                return StringIds.IDS_Cmd_Upload;
            case 10:
                return StringIds.IDS_Cmd_Cut;
            case 11:
                return StringIds.IDS_Cmd_Paste;
            case 12:
                return StringIds.IDS_Android_info;
            case 13:
                return StringIds.IDS_Cmd_Share;
            case 14:
                return StringIds.IDS_Android_open_with;
            case 15:
                return StringIds.IDS_Android_action_stream;
            case 16:
                return StringIds.IDS_Cmd_Bookmark;
            case 17:
                return StringIds.IDS_Android_share_via_gs;
            case 18:
                return StringIds.IDS_Iphone_Select_Folder;
            case 19:
                return StringIds.IDS_Explorer_Decrypt_Folder;
            case 20:
                return StringIds.IDS_Explorer_OpEncryptFolder;
            case 21:
                return StringIds.IDS_Explorer_OpCompressFolder;
            case 22:
                return StringIds.IDS_Explorer_Compressed_Mode;
            case 23:
                return StringIds.IDS_Android_select_file;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the in-progress description for a task type, grouping ordinals differently from
     * taskTitle. Here 3 and 18 share the caching text and 5 and 10 share the moving text, while 2
     * with 8 and 6 with 7 pair as in taskTitle.
     */
    public static int taskDescription(FileTask.Type type) {
        Intrinsics.checkNotNullParameter(type, "taskType");
        switch (type.ordinal()) {
            case 0:
                return StringIds.IDS_Str_Creating;
            case 1:
                return StringIds.IDS_Str_Renaming;
            case 2:
            case 8:
                return StringIds.IDS_Str_Deleting;
            case 3:
            case 18:
                return StringIds.IDS_Android_caching;
            case 4:
                return StringIds.IDS_Str_Copying;
            case 5:
            case 10:
                return StringIds.IDS_Str_Moving;
            case 6:
            case 7:
                return StringIds.IDS_Iphone_Downloading_Now;
            case 9:
                return StringIds.IDS_Str_Uploading;
            // Ordinals 11, 14, 16, 17, 19, 22 and 23 reuse the same resource taskTitle returns, so
            // the title and description match for those tasks.
            case 11:
                return StringIds.IDS_Cmd_Paste;
            case 12:
                return StringIds.IDS_Android_getting_info_description;
            case 13:
                return StringIds.IDS_Android_share_description;
            case 14:
                return StringIds.IDS_Android_open_with;
            case 15:
                return StringIds.IDS_Android_notification_channel_file_streaming_name;
            case 16:
                return StringIds.IDS_Cmd_Bookmark;
            case 17:
                return StringIds.IDS_Android_share_via_gs;
            case 19:
                return StringIds.IDS_Explorer_Decrypt_Folder;
            case 20:
                return StringIds.IDS_Str_Encrypting;
            case 21:
                return StringIds.IDS_Str_Compressing;
            case 22:
                return StringIds.IDS_Explorer_Compressed_Mode;
            case 23:
                return StringIds.IDS_Android_select_file;
            // As in taskTitle, ordinals past 23 have no case and throw.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
