/*
 * Draws one row of the file browser list and sends its clicks to the presenter, which it casts to
 * several view-model types. Subclasses supply the views through the abstract getters. bindItem
 * redraws text, selection state and listeners through updateItemViews, then chooses between a
 * loaded preview and the static type icon. bindPayload and toggleSelection call only
 * updateItemViews, so they leave the icon alone. Selection state lives on each FileBrowserItem,
 * while the selection flag, both clipboards and the set of highlighted URLs are read from the
 * presenter.
 */
package com.evvitia.miravia.file.browser.list.item;

import app.binding.ActionRunnable;
import browserholder.BrowserPresenter;
import app.browser.holder.FileItemClickListener;
import app.browser.holder.FileItemLongClickListener;
import app.callbacks.CallbackDispatcher;
import app.filebrowser.FileBrowserItem;
import app.filebrowser.PreferencesStorage;
import app.filesystem.ObserverAdapter;
import app.filetask.view.FileTaskIcons;
import app.image.glide.GlideImageLoader;
import app.image.source.DrawableResourceImageSource;
import app.image.source.FragmentImageHolder;
import app.list.BaseViewHolder;
import app.preferences.AppPreferences;
import app.resources4.AttrIds;
import app.resources4.DrawableIds;
import app.ui.menu.CompatHelpers;

import kotlinsupport.Intrinsics;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.evvitia.filesystems.file.browser.FileBrowser$ViewType;
import com.evvitia.filesystems.file.browser.FileBrowserSelectionModel;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.file.browser.FileBrowserViewModel;
import com.evvitia.miravia.filesystems.adapter.FileBrowserWithFsAdapter;
import com.evvitia.viewers.image.loader.ImageLoader;
import network.NetworkManager;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public abstract class FileBrowserItemViewHolder extends BaseViewHolder {
    public static Integer sharedCount;
    public final Fragment fragment;
    public final BrowserPresenter presenter;
    /**
     * Resolved once from the theme's newBackground attribute in the constructor, and used as the
     * overlay color whenever an item is not selected.
     */
    public final int defaultBackgroundColor;
    /**
     * Starts empty and is replaced with the file's real name on every bindItem.
     */
    public String realName;
    /**
     * Used only on bindItem's preview path, where a dispatcher for this holder is attached to it.
     */
    public final MutableLiveData iconLiveData;
    public FileBrowserItemViewHolder(final Fragment fragment, final BrowserPresenter presenter, final ViewGroup viewGroup, final int layoutRes) {
        super((Fragment)fragment, viewGroup, layoutRes, false);
        Intrinsics.e("fragment", (Object)fragment);
        Intrinsics.e("presenter", (Object)presenter);
        this.fragment = fragment;
        this.presenter = presenter;
        final int newBackground = AttrIds.newBackground;
        final Context requireContext = fragment.requireContext();
        Intrinsics.d("requireContext(...)", (Object)requireContext);
        final TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references to other resources are followed, so data holds the
        // final value; for a color attribute that is the packed ARGB int.
        requireContext.getTheme().resolveAttribute(newBackground, typedValue, true);
        this.defaultBackgroundColor = typedValue.data;
        this.realName = "";
        this.iconLiveData = new MutableLiveData();
    }

    /**
     * Subclasses can override this to hide the subtitle even when its text is non-empty;
     * updateItemViews consults it.
     */
    public boolean isSubtitleHidden(final FileBrowserItem fileBrowserItem) {
        Intrinsics.e("item", (Object)fileBrowserItem);
        return false;
    }

    /**
     * The presenter's own onItemClick runs when selection is not active, when folders are being
     * picked, or when files are being picked and the item is a folder, so folders stay navigable
     * in a file picker. Otherwise the click toggles selection: for example, with selection active,
     * a SelectFile pick and a plain file, the file is toggled.
     */
    public final void onItemClick(final FileBrowserItem fileBrowserItem) {
        final BrowserPresenter presenter = this.presenter;
        final FileBrowserSelectionModel fileBrowserSelectionModel = (FileBrowserSelectionModel)presenter;
        fileBrowserSelectionModel.getClass();
        Intrinsics.e("item", (Object)fileBrowserItem);
        if (!fileBrowserSelectionModel.selectionActive || ((FileBrowserViewModelWithFileActions)fileBrowserSelectionModel).fileClipboard2.taskType == FileTask$Type.SelectFolder || (fileBrowserSelectionModel.fileClipboard.taskType == FileTask$Type.SelectFile && fileBrowserItem.file.isFolderOrFolderLink())) {
            ((FileBrowserViewModelWithFileActions)presenter).onItemClick(fileBrowserItem);
            return;
        }
        this.toggleSelection(fileBrowserItem);
    }

    /**
     * Unlike onItemClick, this ignores selectionActive. It toggles unless folders are being
     * picked, or the item is a folder while files are being picked; in those cases the click does
     * nothing.
     */
    public final void onSelectClick(final FileBrowserItem fileBrowserItem) {
        final FileBrowserSelectionModel fileBrowserSelectionModel = (FileBrowserSelectionModel)this.presenter;
        fileBrowserSelectionModel.getClass();
        Intrinsics.e("item", (Object)fileBrowserItem);
        if (((FileBrowserViewModelWithFileActions)fileBrowserSelectionModel).fileClipboard2.taskType != FileTask$Type.SelectFolder && (fileBrowserSelectionModel.fileClipboard.taskType != FileTask$Type.SelectFile || !fileBrowserItem.file.isFolderOrFolderLink())) {
            this.toggleSelection(fileBrowserItem);
        }
    }

    /**
     * The item is changed in place and its row is redrawn before the presenter is told, so the
     * presenter sees the new isSelected value.
     */
    public final void toggleSelection(final FileBrowserItem fileBrowserItem) {
        fileBrowserItem.isSelected = !fileBrowserItem.isSelected;
        this.updateItemViews(fileBrowserItem, (Object)true);
        ((FileBrowserViewModelWithFileActions)this.presenter).onItemSelected(fileBrowserItem);
    }

    @Override
    public void bind(final Object o) {
        // Any value other than a FileBrowserItem fails the cast with a ClassCastException.
        this.bindItem((FileBrowserItem)o);
    }

    @Override
    public final void bindPayload(final Object o, final Object o2) {
        this.updateItemViews((FileBrowserItem)o, o2);
    }

    public void bindItem(final FileBrowserItem fileBrowserItem) {
        Intrinsics.e("item", (Object)fileBrowserItem);
        this.updateItemViews(fileBrowserItem, (Object)true);
        final Object typeIconMap = FileTaskIcons.typeIconMap;
        final FsFile file = fileBrowserItem.file;
        // This type icon resource serves both as the static icon and as the source handed to the
        // preview load.
        final int fileIcon = FileTaskIcons.getFileIcon(file);
        final DrawableResourceImageSource drawableResourceImageSource = new DrawableResourceImageSource(fileIcon);
        this.realName = file.getRealName();
        final BrowserPresenter presenter = this.presenter;
        final FileBrowserWithFsAdapter fileBrowserWithFsAdapter = (FileBrowserWithFsAdapter)presenter;
        final NetworkManager networkManager = fileBrowserWithFsAdapter.networkManager;
        final PreferencesStorage browserPreferences = fileBrowserWithFsAdapter.browserPreferences;
        final boolean photosUrl = fileBrowserWithFsAdapter.currentUrl.isPhotosUrl();
        // The view type is looked up separately for photo URLs and other locations.
        final FileBrowser$ViewType viewType = ((AppPreferences)browserPreferences).getViewType(photosUrl);
        final FileBrowser$ViewType compactList = FileBrowser$ViewType.CompactList;
        final Fragment fragment = this.fragment;
        final TaskScope disposables = this.disposables;
        // break staticIcon jumps to the static-icon code after this block. A preview is tried only
        // outside the compact list, and only for images other than TIF and SVG, or for video and
        // audio on a local file system.
        staticIcon: {
            if (viewType != compactList) {
                fileBrowserWithFsAdapter.imageLoader.getClass();
                if ((file.getType() == FsFile.Type.Image && file.getFormat() != FsFile.Format.TIF && file.getFormat() != FsFile.Format.SVG) || (file.getType() == FsFile.Type.Video && file.getFsType().isLocal()) || (file.getType() == FsFile.Type.Audio && file.getFsType().isLocal())) {
                    // For files that are not local, the image cache policy decides whether a preview is loaded
                    if (!file.getFsType().isLocal()) {
                        // Remote files are gated by the cache policy ordinal: 0 never loads a
                        // preview, 1 loads only when the network is connected and unmetered, 2
                        // always loads, and any other value throws. Local files skip this check.
                        final int n = ((AppPreferences)fileBrowserWithFsAdapter.viewerPreferences).getImageCachePolicy2().ordinal();
                        if (n == 0) {
                            break staticIcon;
                        }
                        if (n != 1) {
                            if (n != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                        else if (!networkManager.getCurrentNetworkState().connected || !networkManager.getCurrentNetworkState().unmetered) {
                            break staticIcon;
                        }
                    }
                    // In selection mode this step is skipped; otherwise the icon view is handed to
                    // the loader and then set to the type icon before the load below starts.
                    if (!fileBrowserItem.selectionModeEnabled) {
                        final ImageLoader loader = ((FileBrowserViewModel)presenter).imageLoader2;
                        final ImageView iconView = this.getIconView();
                        final FragmentImageHolder fragmentImageHolder = new FragmentImageHolder(iconView, fragment);
                        loader.getClass();
                        GlideImageLoader.loadInto(fragmentImageHolder);
                        iconView.setImageResource(fileIcon);
                    }
                    // The load receives the item, this holder and the static source, and is
                    // launched in disposables.
                    disposables.launch(new FileBrowserItemViewHolder$loadIcon$1(fileBrowserItem, this, drawableResourceImageSource, null)).execute();
                    // The dispatcher built with this holder is passed to iconLiveData, wrapped in
                    // an ObserverAdapter.
                    final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(18, this);
                    this.iconLiveData.e(this, new ObserverAdapter(4, callbackDispatcher));
                    // Returns so that the static-icon code below does not also run for a preview
                    // row.
                    return;
                }
            }
        }
        // Only this path calls cancelAll on disposables, the scope in which the preview path
        // launches its icon load, before the type icon is shown.
        disposables.cancelAll();
        final ImageLoader loader2 = ((FileBrowserViewModel)presenter).imageLoader2;
        final ImageView iconView2 = this.getIconView();
        final FragmentImageHolder fragmentImageHolder2 = new FragmentImageHolder(iconView2, fragment);
        loader2.getClass();
        GlideImageLoader.loadInto(fragmentImageHolder2);
        iconView2.setImageResource(fileIcon);
    }

    public final void updateItemViews(final FileBrowserItem fileBrowserItem, final Object o) {
        Intrinsics.e("item", (Object)fileBrowserItem);
        final boolean selectionModeEnabled = fileBrowserItem.selectionModeEnabled;
        // The payload is only checked here; the rest of the method redraws the row whatever its
        // value.
        Intrinsics.e("payload", o);
        this.getTitleView().setText((CharSequence)fileBrowserItem.file.getDisplayName());
        String s;
        // A precomputed secondary text is used when present; otherwise the presenter builds one
        // from the file.
        if ((s = fileBrowserItem.secondaryText) == null) {
            s = ((FileBrowserViewModel)this.presenter).buildSecondaryText(fileBrowserItem.file, null);
        }
        final TextView subtitleView = this.getSubtitleView();
        // The subtitle view can be null for layouts without one, so both uses are guarded.
        if (subtitleView != null) {
            subtitleView.setText((CharSequence)s);
        }
        final TextView subtitleView2 = this.getSubtitleView();
        if (subtitleView2 != null) {
            // The subtitle is shown only when its text is non-empty and the subclass does not hide
            // it.
            CompatHelpers.setVisibleIf((View)subtitleView2, s.length() > 0 && !this.isSubtitleHidden(fileBrowserItem));
        }
        CompatHelpers.setVisibleIf(this.getClickableArea(), selectionModeEnabled);
        final boolean isSelected = fileBrowserItem.isSelected;
        this.getCheckBox().setChecked(isSelected);
        int defaultBackgroundColor;
        // The selected color is resolved from newSecondary on every call, whereas the unselected
        // color is the cached default.
        if (isSelected) {
            final int newSecondary = AttrIds.newSecondary;
            final Context requireContext = this.fragment.requireContext();
            final String s2 = "requireContext(...)";
            Intrinsics.d(s2, (Object)requireContext);
            final TypedValue typedValue = new TypedValue();
            requireContext.getTheme().resolveAttribute(newSecondary, typedValue, true);
            defaultBackgroundColor = typedValue.data;
        }
        else {
            defaultBackgroundColor = this.defaultBackgroundColor;
        }
        final RelativeLayout selectionOverlay = this.getSelectionOverlay();
        float alpha;
        // A selected row gets the secondary color at 0.24 alpha, and an unselected row gets the
        // default background fully opaque.
        if (isSelected) {
            alpha = 0.24f;
        }
        else {
            alpha = 1.0f;
        }
        selectionOverlay.setAlpha(alpha);
        this.getSelectionOverlay().setBackgroundColor(defaultBackgroundColor);
        // Listeners are replaced on every bind because the holder is reused for other items; each
        // one is built with this holder and the current item.
        this.getClickableArea().setOnClickListener((View.OnClickListener)new FileItemClickListener(this, fileBrowserItem, 0));
        final BrowserPresenter presenter = this.presenter;
        final FileBrowserSelectionModel fileBrowserSelectionModel = (FileBrowserSelectionModel)presenter;
        fileBrowserSelectionModel.getClass();
        final Set highlightedUrls = fileBrowserSelectionModel.highlightedUrls;
        final boolean empty = highlightedUrls.isEmpty();
        boolean b = false;
        // remove returns true only when the URL was present, so the highlight fires once and later
        // binds of the same item find the URL gone.
        if (!empty) {
            b = highlightedUrls.remove(fileBrowserItem.file.getUrl().getFullUrl());
        }
        final View itemView = this.itemView;
        // A highlighted item is shown pressed once, then released after a second
        if (b) {
            itemView.setPressed(true);
            itemView.postDelayed((Runnable)new ActionRunnable(9, this), 1000L);
        }
        fileBrowserSelectionModel.getClass();
        final FsFile file = fileBrowserItem.file;
        float alpha2 = 1.0f;
        // While folders are being picked, file rows are dimmed to 0.3 alpha; in every other case
        // alpha is reset to 1.0, which matters for a reused holder.
        if (file.isFileOrFileLink() && LifecycleUtilsKt.isAnyOf(fileBrowserSelectionModel.fileClipboard.taskType, new FileTask$Type[] { FileTask$Type.SelectFolder })) {
            alpha2 = 0.3f;
        }
        itemView.setAlpha(alpha2);
        this.getItemLayout().setOnClickListener((View.OnClickListener)new FileItemClickListener(this, fileBrowserItem, 1));
        this.getItemLayout().setOnLongClickListener((View.OnLongClickListener)new FileItemLongClickListener(this, fileBrowserItem, 0));
        this.getSelectionOverlay().setOnClickListener((View.OnClickListener)new FileItemClickListener(this, fileBrowserItem, 2));
        this.getSelectionOverlay().setOnLongClickListener((View.OnLongClickListener)new FileItemLongClickListener(this, fileBrowserItem, 1));
        // Only rows with a menu button get the chevron in selection mode, or the more icon
        // otherwise, yet the menu click listener below is set on every row.
        if (this.hasMenuButton(fileBrowserItem)) {
            int n;
            if (selectionModeEnabled) {
                n = DrawableIds.ic_chevron_right_black;
            }
            else {
                n = DrawableIds.ic_more_vert_white_18dp;
            }
            this.getMenuIcon().setImageResource(n);
        }
        this.getMenuIcon().setOnClickListener((View.OnClickListener)new FileItemClickListener(fileBrowserItem, this));
    }

    public abstract TextView getSubtitleView();

    public abstract TextView getTitleView();

    public abstract boolean hasMenuButton(final FileBrowserItem p0);

    public abstract CheckBox getCheckBox();

    public abstract ConstraintLayout getItemLayout();

    public abstract RelativeLayout getSelectionOverlay();

    public abstract ImageView getIconView();

    public abstract ImageView getMenuIcon();

    public abstract RelativeLayout getClickableArea();
}
