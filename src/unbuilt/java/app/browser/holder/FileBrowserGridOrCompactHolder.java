/*
 * Holds the views of one file-browser row in either a grid or a compact list form, chosen once by
 * the constructor's int and kept in variant. The constructor passes the matching layout id to the
 * base holder, then tests the result for each required view id against rootView. The first null
 * one ends construction with a NullPointerException naming that id, so a built holder has every
 * field set. The overridden getters hand these views to the base holder. Only getSubtitleView and
 * hasMenuButton behave differently between the two forms.
 */
package app.browser.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

public final class FileBrowserGridOrCompactHolder extends FileBrowserItemViewHolder {
    // 1: grid item, any other value: compact list item.
    public final int variant;
    public final CheckBox checkBox;
    /**
     * The row's root view itself, not a child, so both layouts need a ConstraintLayout as their
     * root.
     */
    public final ConstraintLayout contentLayout;
    /**
     * In the grid form this is the tvDescription TextView; in the compact form it is the
     * selectDivider view. getSubtitleView and hasMenuButton depend on which one it holds.
     */
    public final View dividerView;
    public final RelativeLayout focusLayout;
    public final ImageView iconView;
    public final ImageView menuView;
    public final RelativeLayout selectedLayout;
    public final TextView titleView;

    public FileBrowserGridOrCompactHolder(GsFileBrowserFragment gsFileBrowserFragment, OpenFileAction openFileAction, ViewGroup viewGroup, int i) {
        // The layout is chosen inside the super call because that call has to come first: 1
        // selects the grid layout and any other value the compact list layout. rootView, read by
        // every check below, belongs to the base holder.
        super(gsFileBrowserFragment, openFileAction, viewGroup, i == 1 ? LayoutIds.v_browser_file_item_grid : LayoutIds.v_compact_list_browser_file_item);
        this.variant = i;
        switch (i) {
            case 1: {
                Intrinsics.checkNotNullParameter("fragment", gsFileBrowserFragment);
                Intrinsics.checkNotNullParameter("presenter", openFileAction);
                // View ids are tested in a fixed order, each nested inside the previous test. The
                // matching throw sits at the end of each else-path, so an exception always names
                // exactly one missing id.
                CheckBox checkBox = (CheckBox) com.bumptech.glide.c_2.h(this.rootView, ViewIds.checkBoxSelected);
                if (checkBox != null) {
                    // The cast runs before the remaining tests, so a root that is not a
                    // ConstraintLayout fails with ClassCastException even if every child view is
                    // present.
                    ConstraintLayout content = (ConstraintLayout) this.rootView;
                    RelativeLayout focus = (RelativeLayout) com.bumptech.glide.c_2.h(this.rootView, ViewIds.focusLayout);
                    if (focus != null) {
                        ImageView icon = (ImageView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.icon);
                        if (icon != null) {
                            ImageView menu = (ImageView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.menu);
                            if (menu != null) {
                                RelativeLayout selected = (RelativeLayout) com.bumptech.glide.c_2.h(this.rootView, ViewIds.selectedRelativeLayout);
                                if (selected != null) {
                                    TextView title = (TextView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.title);
                                    if (title != null) {
                                        // Grid form only: the description text is kept in
                                        // dividerView, which getSubtitleView later returns as a
                                        // TextView.
                                        TextView description = (TextView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.tvDescription);
                                        if (description != null) {
                                            this.titleView = title;
                                            this.dividerView = description;
                                            this.focusLayout = focus;
                                            this.iconView = icon;
                                            Intrinsics.checkNotNullExpressionValue("content", content);
                                            this.contentLayout = content;
                                            this.checkBox = checkBox;
                                            this.selectedLayout = selected;
                                            this.menuView = menu;
                                            return;
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.tvDescription)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.title)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.selectedRelativeLayout)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.menu)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.icon)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.focusLayout)));
                }
                // Reached only when checkBoxSelected, the first id tested, is absent from the grid
                // layout.
                throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.checkBoxSelected)));
            }
            // Compact form: instead of tvDescription, it requires progressLayout and
            // selectDivider.
            default: {
                Intrinsics.checkNotNullParameter("fragment", gsFileBrowserFragment);
                Intrinsics.checkNotNullParameter("presenter", openFileAction);
                CheckBox checkBox = (CheckBox) com.bumptech.glide.c_2.h(this.rootView, ViewIds.checkBoxSelected);
                if (checkBox != null) {
                    ConstraintLayout content = (ConstraintLayout) this.rootView;
                    RelativeLayout focus = (RelativeLayout) com.bumptech.glide.c_2.h(this.rootView, ViewIds.focusLayout);
                    if (focus != null) {
                        ImageView icon = (ImageView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.icon);
                        if (icon != null) {
                            ImageView menu = (ImageView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.menu);
                            if (menu != null) {
                                // progressLayout has to exist for construction to succeed, but no
                                // field keeps it.
                                if (((FrameLayout) com.bumptech.glide.c_2.h(this.rootView, ViewIds.progressLayout)) != null) {
                                    // Kept as a plain View because the compact form only passes it
                                    // to setVisibleOrInvisible in hasMenuButton.
                                    View divider = com.bumptech.glide.c_2.h(this.rootView, ViewIds.selectDivider);
                                    if (divider != null) {
                                        RelativeLayout selected = (RelativeLayout) com.bumptech.glide.c_2.h(this.rootView, ViewIds.selectedRelativeLayout);
                                        if (selected != null) {
                                            TextView title = (TextView) com.bumptech.glide.c_2.h(this.rootView, ViewIds.title);
                                            if (title != null) {
                                                this.titleView = title;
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
                                        throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.selectedRelativeLayout)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.selectDivider)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.progressLayout)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.menu)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.icon)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.focusLayout)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(this.rootView.getResources().getResourceName(ViewIds.checkBoxSelected)));
            }
        }
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final CheckBox getCheckBox() {
        // The getters test for 0, not 1: the compact form (0) takes case 0, while the grid form
        // (1) falls through to default. Here both branches return the same checkbox.
        switch (this.variant) {
            case 0:
                return this.checkBox;
            default:
                return this.checkBox;
        }
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final RelativeLayout getClickableArea() {
        // Both branches return selectedLayout, so the clickable area is the same in either form.
        switch (this.variant) {
            case 0:
                return this.selectedLayout;
            default:
                return this.selectedLayout;
        }
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final TextView getSubtitleView() {
        // The compact form has no subtitle and returns null. In the grid form dividerView holds
        // the description TextView, so the cast holds there.
        switch (this.variant) {
            case 0:
                return null;
            default:
                return (TextView) this.dividerView;
        }
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final TextView getTitleView() {
        switch (this.variant) {
            case 0:
                return this.titleView;
            default:
                return this.titleView;
        }
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final boolean hasMenuButton(FileBrowserItem fileBrowserItem) {
        // Compact form: the menu and the divider both get false, and the method returns false
        // whatever flags the item carries.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter("item", fileBrowserItem);
                CompatHelpers.setVisibleOrInvisible(this.menuView, false);
                CompatHelpers.setVisibleOrInvisible(this.dividerView, false);
                return false;
            default:
                Intrinsics.checkNotNullParameter("item", fileBrowserItem);
                // The menu shows only when neither flag is set. For example,
                // selectionModeEnabled=false with fileActionsForbidden=true gives false, and only
                // false/false gives true.
                boolean visible = (fileBrowserItem.selectionModeEnabled || fileBrowserItem.fileActionsForbidden) ? false : true;
                CompatHelpers.setVisibleIf(this.menuView, visible);
                return visible;
        }
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final ConstraintLayout getItemLayout() {
        switch (this.variant) {
            case 0:
                return this.contentLayout;
            default:
                return this.contentLayout;
        }
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final RelativeLayout getSelectionOverlay() {
        // focusLayout serves as the selection overlay in both forms.
        switch (this.variant) {
            case 0:
                return this.focusLayout;
            default:
                return this.focusLayout;
        }
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final ImageView getIconView() {
        switch (this.variant) {
            case 0:
                return this.iconView;
            default:
                return this.iconView;
        }
    }

    @Override // com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder
    public final ImageView getMenuIcon() {
        // The same menu image whose visibility hasMenuButton sets.
        switch (this.variant) {
            case 0:
                return this.menuView;
            default:
                return this.menuView;
        }
    }
}
