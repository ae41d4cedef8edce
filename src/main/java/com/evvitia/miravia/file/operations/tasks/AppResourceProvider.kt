/*
 * Maps file-system and task model values to the Android drawable and string resource ids the UI
 * shows. The FsType and FileTask.Status lookups are when expressions with no else branch, so
 * adding a value to either enum stops compilation until every such mapping gets a branch. The
 * task-type, media-type and format lookups instead fall back to a generic resource or to null.
 * getFileIconRes chains the others: first the folder and link flags, then the media type, then the
 * file format. getTaskIconMap returns view ids, which are a separate set from the drawable ids
 * that getTaskIconRes returns.
 */
package com.evvitia.miravia.file.operations.tasks

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources4.DrawableIds
import app.resources4.StringIds
import app.resources4.ViewIds
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask

object AppResourceProvider {
    // The resource literals of the first commit were of another build (they matched no table); the ids are named here as
    // the table twin app/filetask/view/FileTaskIcons names them.

    /**
     * Only some task types have an entry here. Lookups for DownloadCached, Cache, Move or
     * ToggleBookmark return null.
     */
    private val taskIcons = mapOf(
        FileTask.Type.ViewInfo to ViewIds.info,
        FileTask.Type.Delete to ViewIds.action_delete,
        FileTask.Type.Cut to ViewIds.action_cut,
        FileTask.Type.Copy to ViewIds.action_copy,
        FileTask.Type.Share to ViewIds.action_share,
        FileTask.Type.Upload to ViewIds.action_upload,
        FileTask.Type.Paste to ViewIds.action_paste,
        FileTask.Type.CreateFolder to ViewIds.create_folder,
        FileTask.Type.Download to ViewIds.action_download,
        FileTask.Type.Rename to ViewIds.action_rename,
        FileTask.Type.Stream to ViewIds.action_stream,
        FileTask.Type.OpenWith to ViewIds.action_open_with
    )

    /**
     * Hands callers the shared read-only map itself, keyed by task type, with view ids as values.
     */
    fun getTaskIconMap() = taskIcons

    /**
     * Folder is tested before link, so a folder that is also a link gets the folder icon.
     * Otherwise Image, Audio and Video get a typed icon, and every other type falls through the
     * elvis to the format icon. That lookup ends in an unknown-file default, so the result is
     * never null.
     */
    @DrawableRes
    fun getFileIconRes(file: FsFile): Int {
        return when {
            file.isFolder -> DrawableIds.ic_folder_24dp
            file.isLink -> DrawableIds.ic_link_control_24dp
            else -> getFileTypeIconRes(file.type) ?: getFormatIconRes(file.format)
        }
    }

    /**
     * Returns null for every type except Image, Audio and Video. The nullable result lets
     * getFileIconRes fall back to the format with the elvis operator.
     */
    @DrawableRes
    fun getFileTypeIconRes(type: FsFile.Type): Int? {
        return when (type) {
            FsFile.Type.Image -> DrawableIds.ic_image_file_24dp
            FsFile.Type.Audio -> DrawableIds.ic_audio_file_24dp
            FsFile.Type.Video -> DrawableIds.ic_video_file_24dp
            else -> null
        }
    }

    /**
     * Several types share an icon. GSTP, GSTPS, HOME, QUOTA, GSTORE and ENCRYPTED all get
     * ic_gs_connect, and BACKBLAZE and both WEBDAV types get the generic cloud icon.
     */
    @DrawableRes
    fun getFsTypeIconRes(fsType: FsType): Int {
        return when (fsType) {
            FsType.GSTP, FsType.GSTPS, FsType.HOME, FsType.QUOTA, FsType.GSTORE, FsType.ENCRYPTED -> DrawableIds.ic_gs_connect
            FsType.LOCAL_UNIX -> DrawableIds.ic_phone_android_black_24dp
            FsType.LOCAL_DOCUMENT -> DrawableIds.ic_sd_card
            FsType.SMB, FsType.SMBD -> DrawableIds.ic_smb
            FsType.MEDIA_DEVICES -> DrawableIds.ic_mtp
            // All five drive types, GOOGLE_DOCS included, share the drive icon, while
            // GOOGLE_PHOTOS has its own.
            FsType.GOOGLE_DRIVE, FsType.GOOGLE_DRIVES, FsType.GOOGLE_TEAM_DRIVE,
            FsType.GOOGLE_TEAM_DRIVES, FsType.GOOGLE_DOCS -> DrawableIds.ic_g_drive
            FsType.GOOGLE_PHOTOS -> DrawableIds.ic_g_photos
            FsType.AMAZON_S3, FsType.AMAZON_CLOUD_DRIVE -> DrawableIds.ic_amazon
            FsType.DROPBOX -> DrawableIds.ic_dropbox
            FsType.BOX -> DrawableIds.ic_box
            FsType.BACKBLAZE -> DrawableIds.ic_cloud_24dp
            FsType.ONE_DRIVE -> DrawableIds.ic_onedrive
            FsType.AZURE_BLOBS_S, FsType.AZURE_FILES ->  DrawableIds.ic_azure
            FsType.MEGA -> DrawableIds.ic_mega
            FsType.SFTP -> DrawableIds.ic_sftp
            FsType.FTP, FsType.FTPS -> DrawableIds.ic_ftp
            FsType.WEBDAV, FsType.WEBDAVS -> DrawableIds.ic_cloud_24dp
            FsType.ONE_FILE -> DrawableIds.ic_fs_onefile
            FsType.AFPD -> DrawableIds.ic_fs_afpd
            FsType.GOOGLE_CLOUD_STORAGE_JSON, FsType.GOOGLE_CLOUD_STORAGE_S3 -> DrawableIds.ic_fs_gcs
            FsType.ICLOUD_DRIVE -> DrawableIds.ic_fs_icloud
            FsType.ICLOUD_PHOTOS -> DrawableIds.ic_fs_iphotos
            FsType.PCLOUD -> DrawableIds.ic_fs_pcloud
        }
    }

    /**
     * The grouping here differs from the icon mapping. LOCAL_UNIX and LOCAL_DOCUMENT share one
     * title but have different icons. GOOGLE_DOCS has its own title despite sharing the drive
     * icon. HOME reuses the GSTP title, while QUOTA, GSTORE and ENCRYPTED each get a distinct
     * title even though all of them share one icon.
     */
    @StringRes
    fun getFsTypeTitleRes(fsType: FsType): Int {
        return when (fsType) {
            FsType.GSTP, FsType.GSTPS -> StringIds.IDS_Browse_Btn_GSConnect
            FsType.LOCAL_UNIX, FsType.LOCAL_DOCUMENT -> StringIds.IDS_Browse_Btn_ThisComputer
            FsType.HOME -> StringIds.IDS_Browse_Btn_GSConnect
            FsType.QUOTA -> StringIds.IDS_ListOfSharesDlg_Column_Quota
            FsType.GSTORE -> StringIds.IDS_Browse_Btn_GsStorage
            FsType.ENCRYPTED -> StringIds.IDS_Str_Encrypted
            FsType.SMB, FsType.SMBD -> StringIds.IDS_Browse_Btn_WindowsSmb
            FsType.MEDIA_DEVICES -> StringIds.IDS_Browse_Btn_MTP
            FsType.GOOGLE_DRIVE, FsType.GOOGLE_DRIVES -> StringIds.IDS_Browse_Btn_GDrive
            FsType.GOOGLE_TEAM_DRIVE, FsType.GOOGLE_TEAM_DRIVES -> StringIds.IDS_Browse_Btn_GTeamDrive
            FsType.GOOGLE_PHOTOS -> StringIds.IDS_Browse_Btn_GPhotos
            FsType.AMAZON_S3, FsType.AMAZON_CLOUD_DRIVE -> StringIds.IDS_Browse_Btn_AmazonS3
            FsType.DROPBOX -> StringIds.IDS_Browse_Btn_Dropbox
            FsType.BOX -> StringIds.IDS_Browse_Btn_BoxCom
            FsType.BACKBLAZE -> StringIds.IDS_Browse_Btn_Backblaze
            FsType.ONE_DRIVE -> StringIds.IDS_Browse_Btn_MsGraph
            FsType.AZURE_BLOBS_S -> StringIds.IDS_Browse_Btn_WindowsAzure
            FsType.AZURE_FILES -> StringIds.IDS_Browse_Btn_AzureFiles
            FsType.MEGA -> StringIds.IDS_Browse_Btn_Mega
            FsType.SFTP -> StringIds.IDS_Browse_Btn_SecureFTP
            FsType.FTP, FsType.FTPS -> StringIds.IDS_Browse_Btn_FTP
            FsType.WEBDAV, FsType.WEBDAVS -> StringIds.IDS_Browse_Btn_WebDav
            FsType.GOOGLE_DOCS -> StringIds.IDS_Browse_Btn_GNativeDocs
            FsType.ONE_FILE -> StringIds.IDS_Browse_Btn_OneFile
            FsType.AFPD -> StringIds.IDS_Browse_Btn_AFP
            FsType.GOOGLE_CLOUD_STORAGE_JSON -> StringIds.IDS_Browse_Btn_GCloudStor
            FsType.GOOGLE_CLOUD_STORAGE_S3 -> StringIds.IDS_Browse_Btn_GCloud_S3
            FsType.ICLOUD_DRIVE -> StringIds.IDS_Browse_Btn_ICloudDrive
            FsType.ICLOUD_PHOTOS -> StringIds.IDS_Browse_Btn_ICloudPhotos
            FsType.PCLOUD -> StringIds.IDS_Browse_Btn_pCloud
        }
    }

    /**
     * Covers every status with no else branch, so a new FileTask.Status value must be given a
     * branch here.
     */
    @StringRes
    fun getStatusTitleRes(status: FileTask.Status): Int {
        return when (status) {
            FileTask.Status.Pending -> StringIds.IDS_Android_status_pending
            FileTask.Status.Executing -> StringIds.IDS_Android_status_executing
            FileTask.Status.UserRequired -> StringIds.IDS_Android_status_user_requred
            // Trash is shown as success, so a trashed task and a succeeded one display the same
            // status text.
            FileTask.Status.Success, FileTask.Status.Trash -> StringIds.IDS_Android_status_success
            FileTask.Status.Cancelled -> StringIds.IDS_Android_status_cancelled
            FileTask.Status.Error -> StringIds.IDS_Android_status_error
        }
    }

    /**
     * Paired types share a title: DeleteCached reads as Delete and DownloadCached as Download. Any
     * type outside the listed branches resolves to the same title as ViewInfo.
     */
    @StringRes
    fun getTaskTitleRes(taskType: FileTask.Type): Int {
        // The titles by their table names, as FileTaskIcons.taskTitle names them (the literals were of another build).
        return when (taskType) {
            FileTask.Type.ViewInfo -> StringIds.IDS_Android_info
            FileTask.Type.OpenWith -> StringIds.IDS_Android_open_with
            FileTask.Type.Delete, FileTask.Type.DeleteCached -> StringIds.IDS_Cmd_Delete
            FileTask.Type.Cut -> StringIds.IDS_Cmd_Cut
            FileTask.Type.Copy -> StringIds.IDS_Cmd_Copy
            FileTask.Type.Share -> StringIds.IDS_Cmd_Share
            // Both download variants map to the same title, so the title alone cannot tell them
            // apart.
            FileTask.Type.Download, FileTask.Type.DownloadCached -> StringIds.IDS_Cmd_Download
            FileTask.Type.Upload -> StringIds.IDS_Cmd_Upload
            FileTask.Type.Rename -> StringIds.IDS_Cmd_Rename
            FileTask.Type.Paste -> StringIds.IDS_Cmd_Paste
            FileTask.Type.CreateFolder -> StringIds.IDS_Cmd_NewFolder
            FileTask.Type.Cache -> StringIds.IDS_Iphone_Cache
            FileTask.Type.Move -> StringIds.IDS_Cmd_Move
            FileTask.Type.Stream -> StringIds.IDS_Android_action_stream
            FileTask.Type.ToggleBookmark -> StringIds.IDS_Cmd_Bookmark
            // The folder tasks that came after this table get the generic title.
            else -> StringIds.IDS_Android_info
        }
    }

    /**
     * Any type not listed falls back to the same info icon that ViewInfo and ToggleBookmark use.
     */
    @DrawableRes
    fun getTaskIconRes(taskType: FileTask.Type): Int {
        // The icons by their table names (the literals here were of another build and matched no resource).
        return when (taskType) {
            // ToggleBookmark shares the ViewInfo icon. DownloadCached and Cache share the
            // Download icon below.
            FileTask.Type.ViewInfo, FileTask.Type.ToggleBookmark -> DrawableIds.ic_info_outline_white_24dp
            FileTask.Type.OpenWith -> DrawableIds.ic_open_with_24dp
            FileTask.Type.Delete, FileTask.Type.DeleteCached -> DrawableIds.ic_delete_white_24dp
            FileTask.Type.Cut -> DrawableIds.ic_cut_white_24dp
            FileTask.Type.Copy -> DrawableIds.ic_copy_white_24dp
            FileTask.Type.Share -> DrawableIds.ic_share_24dp
            FileTask.Type.Download, FileTask.Type.DownloadCached, FileTask.Type.Cache -> DrawableIds.ic_download_white_24dp
            FileTask.Type.Upload -> DrawableIds.ic_upload_white_24dp
            FileTask.Type.Rename -> DrawableIds.ic_rename_white_24dp
            FileTask.Type.Paste -> DrawableIds.ic_paste_gray_24dp
            FileTask.Type.CreateFolder -> DrawableIds.ic_create_new_folder_gray_24dp
            FileTask.Type.Move -> DrawableIds.ic_move_white_24dp
            FileTask.Type.Stream -> DrawableIds.ic_stream_to
            else -> DrawableIds.ic_info_outline_white_24dp
        }
    }

    /**
     * For example, Cut yields the Move title, while Move, Copy and every other type yield exactly
     * what getTaskTitleRes returns.
     */
    @StringRes
    fun getTaskShortTitleRes(taskType: FileTask.Type): Int {
        // The short titles are the titles, except that Cut shares Move's.
        return if (taskType == FileTask.Type.Cut) StringIds.IDS_Cmd_Move else getTaskTitleRes(taskType)
    }

    /**
     * SVG maps to the vector icon and TIF reuses the image icon. Every format not listed,
     * including any added to the enum later, gets the unknown-file icon.
     */
    @DrawableRes
    fun getFormatIconRes(format: FsFile.Format): Int {
        return when (format) {
            FsFile.Format.ZIP -> DrawableIds.ic_zip_file_24dp
            FsFile.Format.RAR -> DrawableIds.ic_rar_file_24dp
            FsFile.Format.DLL -> DrawableIds.ic_dll_file_24dp
            FsFile.Format.DOC -> DrawableIds.ic_doc_file_24dp
            FsFile.Format.EXE -> DrawableIds.ic_exe_file_24dp
            FsFile.Format.HTM -> DrawableIds.ic_htm_file_24dp
            FsFile.Format.JS -> DrawableIds.ic_js_file_24dp
            FsFile.Format.PDF -> DrawableIds.ic_pdf_file_24dp
            FsFile.Format.PPT -> DrawableIds.ic_ppt_file_24dp
            FsFile.Format.TXT -> DrawableIds.ic_txt_file_24dp
            FsFile.Format.XLS -> DrawableIds.ic_xls_file_24dp
            FsFile.Format.XML -> DrawableIds.ic_xml_file_24dp
            FsFile.Format.CSS -> DrawableIds.ic_css_file_24dp
            FsFile.Format.SVG -> DrawableIds.ic_vector_file_24dp
            FsFile.Format.TIF -> DrawableIds.ic_image_file_24dp
            else -> DrawableIds.ic_unknown_file_24dp
        }
    }

}
