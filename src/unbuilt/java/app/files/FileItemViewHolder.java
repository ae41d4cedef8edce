/*
 * Binds the rows of several lists with one holder class: a file menu, the partitions list, the
 * roots list and three row kinds of the file-system type adapter. Each constructor inflates one
 * layout through BaseViewHolder, stores viewKind and the owning adapter, and builds the matching
 * binding. It throws NullPointerException with the resource name of the first view it could not
 * get. bind then switches on viewKind, casts the item, the owner and the binding to that kind's
 * types, sets a click listener that carries the item back to the owner, and fills text and icons.
 * Menu rows also read the bookmarks held by the FileMenuItem's view model.
 */
package app.files;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import checks.NullChecks;

import clicks.ClickListener;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.bookmarks.FileBookmark;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.miravia.filesystems.accounts.AccountActionClickListener;
import com.evvitia.miravia.filesystems.accounts.FsAccountsFragment;
import com.evvitia.miravia.filesystems.accounts.FsTypeAdapter;
import com.evvitia.miravia.filesystems.accounts.dialogs.AddFsAccountDialog;
import com.evvitia.miravia.filesystems.roots.FsRootItem;
import com.evvitia.miravia.filesystems.roots.FsRootsRecyclerAdapter;

import handlers.ClickHandler;

import app.filetask.view.FileTaskIcons;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.list.BaseListAdapter;
import app.list.BaseViewHolder;

import app.partitions.PartitionViewState;
import app.partitions.PartitionsAdapter;

import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import toggles.SwitchListener;

import app.ui.menu.CompatHelpers;

import app.viewbinding.ButtonImageBinding;
import app.viewbinding.FileItemBinding;
import app.viewbinding.IconLabelBinding;
import app.viewbinding.ListItemBinding;

/**
 * One holder class serves five adapters. viewKind is fixed per holder, so bind runs only one
 * branch per instance.
 */
public final class FileItemViewHolder extends BaseViewHolder {
    // Selects which layout, binding and owner type this holder works with.
    public final int viewKind;
    /**
     * The concrete adapter type depends on viewKind, and bind casts to it.
     */
    public final BaseListAdapter owner;
    /**
     * Holds a ButtonImageBinding, ListItemBinding, FileItemBinding or IconLabelBinding, picked by
     * the constructor. bind casts it back by viewKind, so a binding of another type throws
     * ClassCastException there.
     */
    public final LayoutBinding viewBinding;

    /**
     * Menu row (viewKind 0): icon, switch and title.
     */
    public FileItemViewHolder(FileMenuItem caller, ViewGroup viewGroup) {
        // Menu rows take their parent host from caller.dialog and pass true as the last argument,
        // as kinds 1, 2 and 4 do; partition and root rows pass false.
        super(caller.dialog, viewGroup, LayoutIds.v_bottom_sheet_file_menu_item, true);
        viewKind = 0;
        // owner is the FileMenuItem. bind casts it back to reach its viewModel and file.
        owner = caller;
        View root = this.itemView;
        // missingId is updated before each lookup, so the exception names the first view that was
        // null.
        int missingId = ViewIds.iconImageView;
        // A null result skips the remaining lookups and goes to the throw below, with missingId
        // still naming this view.
        ImageView iconView = (ImageView) com.bumptech.glide.c_2.h(root, missingId);
        if (iconView != null) {
            missingId = ViewIds.switchButton;
            Switch switchButton = (Switch) com.bumptech.glide.c_2.h(root, missingId);
            if (switchButton != null) {
                missingId = ViewIds.titleTextView;
                TextView titleView = (TextView) com.bumptech.glide.c_2.h(root, missingId);
                if (titleView != null) {
                    // The cast requires the layout's root to be a LinearLayout. Any other root
                    // type throws ClassCastException, even when all three views exist.
                    LinearLayout linearLayout = (LinearLayout) root;
                    // The binding's fields are named root, updateButton and closeImage; bind reads
                    // them as the icon, the switch and the title.
                    this.viewBinding = new ButtonImageBinding(iconView, switchButton, titleView);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String str = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        // If the icon is found but the switch is not, missingId still holds ViewIds.switchButton,
        // so the message names the switch's resource.
        throw new NullPointerException(str);
    }

    /**
     * Partition row (viewKind 5), handled by bind's default branch.
     */
    public FileItemViewHolder(PartitionsAdapter caller, ViewGroup viewGroup) {
        super(caller.fragment, viewGroup, LayoutIds.v_memory_partition_item, false);
        viewKind = 5;
        // bind's default branch casts owner back to PartitionsAdapter for the click handler.
        owner = caller;
        View root = this.itemView;
        int missingId = ViewIds.partition_icon;
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.h(root, missingId);
        if (imageView != null) {
            missingId = ViewIds.partition_space_info_text;
            TextView spaceInfoView = (TextView) com.bumptech.glide.c_2.h(root, missingId);
            if (spaceInfoView != null) {
                missingId = ViewIds.partition_type_text;
                TextView typeView = (TextView) com.bumptech.glide.c_2.h(root, missingId);
                if (typeView != null) {
                    // All four views must be present; otherwise the exception below names the
                    // absent one.
                    missingId = ViewIds.progressBarPartition;
                    ProgressBar progressBar = (ProgressBar) com.bumptech.glide.c_2.h(root, missingId);
                    if (progressBar != null) {
                        // Partition rows need a ConstraintLayout root; any other root throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        // In bind, the type is written to the binding's subtitle and the space
                        // info to its label.
                        this.viewBinding = new ListItemBinding(imageView, spaceInfoView, typeView, progressBar);
                        return;
                    }
                }
            }
        }
        String str = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(str);
    }

    /**
     * Root row (viewKind 3), with description, icon and title.
     */
    public FileItemViewHolder(FsRootsRecyclerAdapter caller, ViewGroup viewGroup) {
        super(caller.fragment, viewGroup, LayoutIds.v_remote_server_item, false);
        viewKind = 3;
        owner = caller;
        View root = this.itemView;
        int missingId = ViewIds.descriptionTextView;
        TextView descriptionView = (TextView) com.bumptech.glide.c_2.h(root, missingId);
        if (descriptionView != null) {
            missingId = ViewIds.icon;
            ImageView iconView = (ImageView) com.bumptech.glide.c_2.h(root, missingId);
            if (iconView != null) {
                missingId = ViewIds.titleTextView;
                TextView titleView = (TextView) com.bumptech.glide.c_2.h(root, missingId);
                if (titleView != null) {
                    LinearLayout linearLayout = (LinearLayout) root;
                    // bind uses this binding's descriptionText, systemTypeImage and fileSystemText
                    // as the description, the icon and the title.
                    this.viewBinding = new FileItemBinding(descriptionView, iconView, titleView);
                    return;
                }
            }
        }
        String str = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(str);
    }

    /**
     * Device-storage row (viewKind 1).
     */
    public FileItemViewHolder(FsTypeAdapter caller, ViewGroup viewGroup) {
        // Here the adapter's caller is cast to FsAccountsFragment, but for kind 4 it is cast to
        // AddFsAccountDialog. Each constructor must therefore be used with an adapter owned by the
        // matching host.
        super((FsAccountsFragment) caller.caller, viewGroup, LayoutIds.l_remote_file_system, true);
        viewKind = 1;
        owner = caller;
        // Kinds 1 and 2 build their binding through FileItemBinding.bind instead of the
        // step-by-step lookups of the other constructors.
        this.viewBinding = FileItemBinding.bind(this.itemView);
    }

    /**
     * The marker's value is never read; a byte argument selects this overload and viewKind 2.
     */
    public FileItemViewHolder(FsTypeAdapter caller, ViewGroup viewGroup, byte marker) {
        super((FsAccountsFragment) caller.caller, viewGroup, LayoutIds.l_remote_file_system, true);
        // Uses the same layout and binding as kind 1; the two kinds differ only in bind.
        viewKind = 2;
        owner = caller;
        this.viewBinding = FileItemBinding.bind(this.itemView);
    }

    /**
     * A char marker selects this overload: viewKind 4, bound through AddFsAccountDialog with an
     * icon and label.
     */
    public FileItemViewHolder(FsTypeAdapter caller, ViewGroup viewGroup, char marker) {
        // Kind 4 inflates the bottom file-systems layout, not the layout that kinds 1 and 2 share.
        super((AddFsAccountDialog) caller.caller, viewGroup, LayoutIds.v_bottom_file_systems_item, true);
        viewKind = 4;
        owner = caller;
        View root = this.itemView;
        int missingId = ViewIds.ivIcon;
        ImageView imageView = (ImageView) com.bumptech.glide.c_2.h(root, missingId);
        if (imageView != null) {
            missingId = ViewIds.tvTitle;
            TextView titleView = (TextView) com.bumptech.glide.c_2.h(root, missingId);
            if (titleView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                // bind reads these as the binding's iconView and labelView.
                this.viewBinding = new IconLabelBinding(imageView, titleView);
                return;
            }
        }
        String str = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(str);
    }

    /**
     * obj must match viewKind: a FileTask$Type for 0, FsType for 1, 2 and 4, FsRootItem for 3, and
     * PartitionViewState for the rest.
     */
    @Override
    public final void bind(Object obj) {
        // Kinds 0 to 4 each have a case; kind 5 falls to default, where the item must be a
        // PartitionViewState.
        switch (this.viewKind) {
            case 0: {
                FileTask$Type type = (FileTask$Type) obj;
                NullChecks.checkParameter("item", type);
                // Only ToggleBookmark shows the switch; other types hide it and send their click
                // with the type.
                if (type == FileTask$Type.ToggleBookmark) {
                    // Here updateButton is the switch, typed as CompoundButton to take the
                    // checked-change listener.
                    CompoundButton switchButton = (Switch) ((ButtonImageBinding) this.viewBinding).updateButton;
                    FileMenuItem caller = (FileMenuItem) this.owner;
                    // The listener is set before setChecked below, so a checked-state change
                    // during bind also reaches it.
                    switchButton.setOnCheckedChangeListener(new SwitchListener(1, caller));
                    // Made visible on every bind, since an earlier bind of another type may have
                    // hidden it.
                    CompatHelpers.setVisible((Switch) ((ButtonImageBinding) this.viewBinding).updateButton);
                    Switch checkedSwitch = (Switch) ((ButtonImageBinding) this.viewBinding).updateButton;
                    FileMenuItem menuItem = (FileMenuItem) this.owner;
                    // The bookmark check compares bookmarks with the menu's file, not with the
                    // task type being bound.
                    FileBookmarksViewModel viewModel = menuItem.viewModel;
                    FsFile file = menuItem.file;
                    NullChecks.checkParameter("file", file);
                    // Checked when a bookmark with the same full URL and account exists.
                    boolean bookmarked = false;
                    // A null or empty list leaves the switch unchecked.
                    CopyOnWriteArrayList bookmarks = viewModel.bookmarksRepository.bookmarks;
                    findBookmark:
                    {
                        if (bookmarks != null) {
                            FsUrl url = file.getUrl();
                            if (!bookmarks.isEmpty()) {
                                // CopyOnWriteArrayList iterates a snapshot, so concurrent edits
                                // cannot break this loop.
                                Iterator iterator = bookmarks.iterator();
                                FileBookmark bookmark;
                                // Stops at the first bookmark whose full URL and account id both
                                // equal the file's. A match on the URL alone, with another
                                // account, keeps the search going, and running out of bookmarks
                                // leaves bookmarked false.
                                do {
                                    if (!iterator.hasNext()) {
                                        break findBookmark;
                                    }
                                    bookmark = (FileBookmark) iterator.next();
                                } while (!NullChecks.areEqual(bookmark.getUrl().getFullUrl(), url.getFullUrl())
                                        || !NullChecks.areEqual(bookmark.getUrl().getAccountId(), url.getAccountId()));
                                // Reached only when the loop ended on a match.
                                bookmarked = true;
                            }
                        }
                    }
                    checkedSwitch.setChecked(bookmarked);
                    // ToggleBookmark rows also take a row click, besides the switch.
                    this.itemView.setOnClickListener(new ClickListener(8, this));
                } else {
                    // Hidden, not just unchecked, because recycled rows may have shown it.
                    CompatHelpers.setGone((Switch) ((ButtonImageBinding) this.viewBinding).updateButton);
                    View itemView = this.itemView;
                    FileMenuItem caller = (FileMenuItem) this.owner;
                    // The handler carries the menu item and the type, so a click reports which
                    // task was chosen.
                    itemView.setOnClickListener(new ClickHandler(6, caller, type));
                }
                // The title resource comes from FileTaskIcons, apart from the icon switch below.
                int taskTypeTitle = FileTaskIcons.getTaskTypeTitle(type);
                ((TextView) ((ButtonImageBinding) this.viewBinding).closeImage).setText(taskTypeTitle);
                // The binding's root field holds the icon view, as set in the menu constructor.
                ImageView iconView = (ImageView) ((ButtonImageBinding) this.viewBinding).root;
                int iconResource;
                // Keyed by ordinal, so reordering FileTask$Type's constants changes icons.
                // Ordinals past 23 throw NoWhenBranchMatchedException.
                switch (type.ordinal()) {
                    case 0:
                        iconResource = DrawableIds.ic_create_new_folder_gray_24dp;
                        break;
                    case 1:
                        iconResource = DrawableIds.ic_rename_white_24dp;
                        break;
                    // Several ordinals share an icon: 2 and 8 both show delete, and 9, 18 and 23
                    // all show upload.
                    case 2:
                    case 8:
                        iconResource = DrawableIds.ic_delete_white_24dp;
                        break;
                    case 3:
                    case 6:
                    case 7:
                        iconResource = DrawableIds.ic_download_white_24dp;
                        break;
                    case 4:
                        iconResource = DrawableIds.ic_copy_white_24dp;
                        break;
                    case 5:
                        iconResource = DrawableIds.ic_move_white_24dp;
                        break;
                    case 9:
                    case 18:
                    case 23:
                        iconResource = DrawableIds.ic_upload_white_24dp;
                        break;
                    case 10:
                        iconResource = DrawableIds.ic_cut_white_24dp;
                        break;
                    case 11:
                        iconResource = DrawableIds.ic_paste_gray_24dp;
                        break;
                    case 12:
                        iconResource = DrawableIds.ic_info_outline_white_24dp;
                        break;
                    case 13:
                    case 17:
                        iconResource = DrawableIds.ic_share_24dp;
                        break;
                    case 14:
                        iconResource = DrawableIds.ic_open_with_24dp;
                        break;
                    case 15:
                        iconResource = DrawableIds.ic_stream_to;
                        break;
                    case 16:
                        iconResource = DrawableIds.ic_bookmark;
                        break;
                    case 19:
                    case 20:
                        iconResource = DrawableIds.ic_lock;
                        break;
                    case 21:
                    case 22:
                        iconResource = DrawableIds.ic_zip;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                try {
                    com.bumptech.glide.b_2.d(iconView).m(iconView);
                } catch (Throwable e) {
                    kotlin.b_2.a(e);
                }
                // Set after the preceding call so this resource is what the view holds.
                iconView.setImageResource(iconResource);
                return;
            }
            case 1: {
                FsType fsType = (FsType) obj;
                NullChecks.checkParameter("item", fsType);
                View itemView = this.itemView;
                FsTypeAdapter caller = (FsTypeAdapter) this.owner;
                // The last argument is 1 for this kind and 2 for kind 2, matching viewKind.
                itemView.setOnClickListener(new AccountActionClickListener(caller, fsType, 1));
                FileItemBinding viewBinding2 = (FileItemBinding) this.viewBinding;
                // The title is fixed to device storage whatever fsType is given; the description
                // is cleared.
                viewBinding2.fileSystemText.setText(StringIds.IDS_Android_device_storage);
                viewBinding2.descriptionText.setText("");
                // In this kind, only the icon depends on fsType; the title and the description are
                // the same for every type.
                int fsTypeIcon = FileTaskIcons.getFsTypeIcon(fsType);
                ImageView systemTypeImage = viewBinding2.systemTypeImage;
                try {
                    com.bumptech.glide.b_2.d(systemTypeImage).m(systemTypeImage);
                } catch (Throwable e) {
                    kotlin.b_2.a(e);
                }
                systemTypeImage.setImageResource(fsTypeIcon);
                return;
            }
            case 2: {
                FsType fsType = (FsType) obj;
                NullChecks.checkParameter("item", fsType);
                View itemView = this.itemView;
                // This row is drawn at half opacity; viewKind 1 rows are not, since each holder
                // keeps one kind.
                itemView.setAlpha(0.5F);
                FsTypeAdapter caller = (FsTypeAdapter) this.owner;
                itemView.setOnClickListener(new AccountActionClickListener(caller, fsType, 2));
                Object typeIcons = FileTaskIcons.typeIconMap;
                FileItemBinding viewBinding2 = (FileItemBinding) this.viewBinding;
                // The context comes from the title view and is checked for null before
                // getFsTypeName uses it.
                Context context = viewBinding2.fileSystemText.getContext();
                NullChecks.checkExpression("getContext(...)", context);
                String fsTypeName = FileTaskIcons.getFsTypeName(fsType, context);
                viewBinding2.fileSystemText.setText(fsTypeName);
                // The description is the click-to-add prompt for every type of this kind.
                viewBinding2.descriptionText.setText(StringIds.IDS_Android_click_to_add_account);
                int fsTypeIcon = FileTaskIcons.getFsTypeIcon(fsType);
                ImageView systemTypeImage = viewBinding2.systemTypeImage;
                try {
                    com.bumptech.glide.b_2.d(systemTypeImage).m(systemTypeImage);
                } catch (Throwable e) {
                    kotlin.b_2.a(e);
                }
                systemTypeImage.setImageResource(fsTypeIcon);
                return;
            }
            case 3: {
                FsRootItem rootItem = (FsRootItem) obj;
                FileItemBinding viewBinding2 = (FileItemBinding) this.viewBinding;
                NullChecks.checkParameter("item", rootItem);
                String description = rootItem.description;
                View itemView = this.itemView;
                FsRootsRecyclerAdapter caller = (FsRootsRecyclerAdapter) this.owner;
                // The handler carries the adapter and the root item.
                itemView.setOnClickListener(new ClickHandler(11, caller, rootItem));
                // Reset on every bind so a recycled row drops an earlier offline dimming.
                itemView.setAlpha(rootItem.root.getOffline() ? 0.7F : 1.0F);
                TextView titleTextView = viewBinding2.fileSystemText;
                TextView descriptionView = viewBinding2.descriptionText;
                titleTextView.setText(rootItem.title);
                descriptionView.setText(description);
                // A null description throws here; an empty one hides the view.
                CompatHelpers.setVisibleIf(descriptionView, description.length() > 0);
                // The icon is the root item's own resource id, set directly. The other kinds take
                // their icons from FileTaskIcons or the partition state.
                viewBinding2.systemTypeImage.setImageResource(rootItem.icon);
                com.bumptech.glide.c_2.v(itemView, description);
                return;
            }
            case 4: {
                FsType fsType = (FsType) obj;
                NullChecks.checkParameter("item", fsType);
                View itemView = this.itemView;
                FsTypeAdapter caller = (FsTypeAdapter) this.owner;
                // The click carries the fs type to the owning adapter.
                itemView.setOnClickListener(new ClickHandler(13, caller, fsType));
                Object typeIcons = FileTaskIcons.typeIconMap;
                IconLabelBinding labelBinding = (IconLabelBinding) this.viewBinding;
                // As in kind 2, the type name needs the view's context, which is checked for null
                // first.
                Context context = labelBinding.labelView.getContext();
                NullChecks.checkExpression("getContext(...)", context);
                String fsTypeName = FileTaskIcons.getFsTypeName(fsType, context);
                labelBinding.labelView.setText(fsTypeName);
                int fsTypeIcon = FileTaskIcons.getFsTypeIcon(fsType);
                ImageView iconView = labelBinding.iconView;
                try {
                    com.bumptech.glide.b_2.d(iconView).m(iconView);
                } catch (Throwable e) {
                    kotlin.b_2.a(e);
                }
                iconView.setImageResource(fsTypeIcon);
                return;
            }
            default: {
                // Default catches kind 5, the only value outside 0 to 4 that a constructor sets.
                PartitionViewState partitionState = (PartitionViewState) obj;
                NullChecks.checkParameter("item", partitionState);
                ListItemBinding partitionBinding = (ListItemBinding) this.viewBinding;
                PartitionsAdapter partitionsAdapter = (PartitionsAdapter) this.owner;
                // The handler carries the adapter and the partition state.
                this.itemView.setOnClickListener(new ClickHandler(16, partitionsAdapter, partitionState));
                // The type goes to the binding's subtitle and the space info to its label.
                CompatHelpers.setTextItem((TextView) partitionBinding.subtitle, partitionState.type);
                CompatHelpers.setTextItem(partitionBinding.label, partitionState.spaceInfo);
                // Negative values are raised to 0, so -5 shows 0; values above the bar's maximum
                // are not limited here.
                int spaceProgress = partitionState.spaceProgress;
                if (spaceProgress <= 0) {
                    spaceProgress = 0;
                }
                ((ProgressBar) partitionBinding.progress).setProgress(spaceProgress);
                ImageView iconView = (ImageView) partitionBinding.icon;
                // The icon resource comes from the partition state, not from FileTaskIcons.
                int iconResource = partitionState.iconResource;
                try {
                    com.bumptech.glide.b_2.d(iconView).m(iconView);
                } catch (Throwable e) {
                    kotlin.b_2.a(e);
                }
                iconView.setImageResource(iconResource);
                return;
            }
        }
    }
}
