/*
 * Holds the views of one standard file-browser row built from a single layout, using a size line
 * as its subtitle. The constructor tests the result for each required view id against rootView in
 * a fixed order. It throws a NullPointerException naming the first one that is missing, so a built
 * holder has every field set. The getters pass these views to the base holder. hasMenuButton
 * decides from the item's flags whether the menu icon shows, and it always passes false for the
 * divider.
 */
package app.browser.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.filebrowser.FileBrowserItem;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.ui.menu.CompatHelpers;

import com.evvitia.miravia.file.browser.GsFileBrowserFragment;
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder;

import runtime.Intrinsics;

public final class FileBrowserItemHolder extends FileBrowserItemViewHolder {
    public final CheckBox checkBox;
    /**
     * The row's root view itself, so the layout's root must be a ConstraintLayout.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Its only use here is being passed false through setVisibleOrInvisible in hasMenuButton.
     */
    public final View dividerView;
    public final RelativeLayout focusLayout;
    public final ImageView iconView;
    public final ImageView menuView;
    public final RelativeLayout selectedLayout;
    /**
     * getSubtitleView returns this view, so the row's subtitle is the size text.
     */
    public final TextView sizeView;
    public final TextView titleView;

    public FileBrowserItemHolder(GsFileBrowserFragment gsFileBrowserFragment, OpenFileAction openFileAction, ViewGroup viewGroup) {
        // The layout id goes to the base holder first. rootView, which every test below reads,
        // belongs to that base class.
        super(gsFileBrowserFragment, openFileAction, viewGroup, LayoutIds.v_browser_file_item);
        Intrinsics.checkNotNullParameter("fragment", gsFileBrowserFragment);
        Intrinsics.checkNotNullParameter("presenter", openFileAction);
        // Ids are tested in this order: checkBoxSelected, focusLayout, icon, menu, selectDivider,
        // selectedRelativeLayout, sizeTextView, title. The throws appear in reverse order at the
        // ends of the nested else-paths, so each exception names the one id that was null.
        CheckBox checkBox = (CheckBox) com.bumptech.glide.c_2.h(this.rootView, ViewIds.checkBoxSelected);
        if (checkBox != null) {
            // The cast happens before the remaining tests, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when every child is present.
            ConstraintLayout content = (ConstraintLayout) this.rootView;
            RelativeLayout focus = (RelativeLayout) com.bumptech.glide.c_2.h(this.rootView, ViewIds.focusLayout);
            if (focus != null) {
                ImageView icon = (ImageView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.icon);
                if (icon != null) {
                    ImageView menu = (ImageView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.menu);
                    if (menu != null) {
                        View divider = com.bumptech.glide.c_2.h(this.rootView, ViewIds.selectDivider);
                        if (divider != null) {
                            RelativeLayout selected = (RelativeLayout) com.bumptech.glide.c_2.h(this.rootView, ViewIds.selectedRelativeLayout);
                            if (selected != null) {
                                TextView size = (TextView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.sizeTextView);
                                if (size != null) {
                                    TextView title = (TextView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.title);
                                    if (title != null) {
                                        this.titleView = title;
                                        this.sizeView = size;
                                        this.focusLayout = focus;
                                        this.iconView = icon;
                                        Intrinsics.checkNotNullExpressionValue("content", content);
                                        this.contentLayout = content;
                                        this.checkBox = checkBox;
                                        this.selectedLayout = selected;
                                        this.menuView = menu;
                                        this.dividerView = divider;
                                        return;
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.title)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.sizeTextView)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.selectedRelativeLayout)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.selectDivider)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.menu)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.icon)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.focusLayout)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.checkBoxSelected)));
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final CheckBox getCheckBox() {
        return this.checkBox;
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final RelativeLayout getClickableArea() {
        return this.selectedLayout;
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final ConstraintLayout getItemLayout() {
        return this.contentLayout;
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final ImageView getMenuIcon() {
        return this.menuView;
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final RelativeLayout getSelectionOverlay() {
        return this.focusLayout;
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final TextView getSubtitleView() {
        return this.sizeView;
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final TextView getTitleView() {
        return this.titleView;
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final boolean hasMenuButton(FileBrowserItem fileBrowserItem) {
        // The menu shows only when the item is neither in selection mode nor barred from file
        // actions. Flags false/false give true, and any true flag gives false. The divider gets
        // false every time, regardless of the flags.
        Intrinsics.checkNotNullParameter("item", fileBrowserItem);
        boolean visible = (fileBrowserItem.selectionModeEnabled || fileBrowserItem.fileActionsForbidden) ? false : true;
        CompatHelpers.setVisibleIf(this.menuView, visible);
        CompatHelpers.setVisibleOrInvisible(this.dividerView, false);
        return visible;
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final ImageView getIconView() {
        return this.iconView;
    }
}
