/*
 * Holds the views of one row in the photo-style file list and gives them to the shared superclass
 * through the getter overrides. The constructor looks up seven child views in the item view,
 * stores them, and fails with the resource name of the first one that is missing. bindItem lets
 * the superclass bind first and then hides title and subtitle for image and video files. That
 * choice comes from isSubtitleHidden, which maps the file's MIME type. hasMenuButton both decides
 * and applies the menu icon's visibility.
 */
package app.browser.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.filebrowser.FileBrowserItem;
import app.intrinsics.Intrinsics;
import app.ui.menu.CompatHelpers;

import com.evvitia.filesystems.file.operations.FileOperationUtils;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.miravia.file.browser.GsFileBrowserFragment;
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder;

public final class PhotoFileItemHolder extends FileBrowserItemViewHolder {
   public final CheckBox checkBox;
   public final ConstraintLayout contentLayout;
   public final TextView descriptionView;
   public final RelativeLayout focusLayout;
   public final ImageView iconView;
   public final ImageView menuView;
   public final RelativeLayout selectedLayout;
   public final TextView titleView;

   public PhotoFileItemHolder(GsFileBrowserFragment fragment, OpenFileAction presenter, ViewGroup parent) {
      // itemView, used below as the lookup root, comes from this call with the photo row layout
      // id.
      super(fragment, presenter, parent, LayoutIds.v_browser_file_item_photo);
      Intrinsics.checkNotNullParameter("fragment", fragment);
      Intrinsics.checkNotNullParameter("presenter", presenter);
      View root = this.itemView;
      // Look up each child view; the first one missing is reported by its resource name.
      int viewId = ViewIds.checkBoxSelected;
      CheckBox checkBoxView = (CheckBox)com.bumptech.glide.c_2.h(root, viewId);
      if (checkBoxView != null) {
         // The root itself must be a ConstraintLayout; any other root type throws
         // ClassCastException rather than the missing-view error below.
         ConstraintLayout content = (ConstraintLayout)root;
         viewId = ViewIds.focusLayout;
         RelativeLayout focus = (RelativeLayout)com.bumptech.glide.c_2.h(root, viewId);
         if (focus != null) {
            viewId = ViewIds.icon;
            ImageView icon = (ImageView)com.bumptech.glide.c_2.h(root, viewId);
            if (icon != null) {
               viewId = ViewIds.menu;
               ImageView menu = (ImageView)com.bumptech.glide.c_2.h(root, viewId);
               if (menu != null) {
                  viewId = ViewIds.selectedRelativeLayout;
                  RelativeLayout selected = (RelativeLayout)com.bumptech.glide.c_2.h(root, viewId);
                  if (selected != null) {
                     viewId = ViewIds.title;
                     TextView title = (TextView)com.bumptech.glide.c_2.h(root, viewId);
                     if (title != null) {
                        viewId = ViewIds.tvDescription;
                        TextView description = (TextView)com.bumptech.glide.c_2.h(root, viewId);
                        if (description != null) {
                           // The final fields are assigned only after every lookup has succeeded,
                           // so any path that does not reach this point must end in the throw
                           // below.
                           this.titleView = title;
                           this.descriptionView = description;
                           this.focusLayout = focus;
                           this.iconView = icon;
                           Intrinsics.checkNotNullExpressionValue("content", content);
                           this.contentLayout = content;
                           this.checkBox = checkBoxView;
                           this.selectedLayout = selected;
                           this.menuView = menu;
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // viewId still holds the id of the first lookup that returned null. For example, if the icon
      // is missing, the message names the resource of ViewIds.icon.
      String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final CheckBox getCheckBox() {
      return this.checkBox;
   }

   @Override
   public final ConstraintLayout getItemLayout() {
      return this.contentLayout;
   }

   @Override
   public final TextView getSubtitleView() {
      return this.descriptionView;
   }

   @Override
   public final TextView getTitleView() {
      return this.titleView;
   }

   @Override
   public final boolean hasMenuButton(FileBrowserItem item) {
      Intrinsics.checkNotNullParameter("item", item);
      boolean visible;
      // The menu shows only when selection mode is off and file actions are allowed. With
      // selection mode on, it is hidden whatever the forbidden flag says.
      if (item.selectionModeEnabled ^ true && !item.fileActionsForbidden) {
         visible = true;
      } else {
         visible = false;
      }

      // Besides returning the flag, this call changes the menu view's visibility, so asking the
      // question has a visible effect.
      CompatHelpers.setVisibleIf(this.menuView, visible);
      return visible;
   }

   @Override
   public final boolean isSubtitleHidden(FileBrowserItem item) {
      Intrinsics.checkNotNullParameter("item", item);
      FsFile.Type type = FileOperationUtils.getTypeFromMimeType(item.file.getMimeType());
      boolean hidden;
      // Only Image and Video types hide the text; every other type, including one the MIME lookup
      // maps to neither, keeps it.
      if (type != FsFile.Type.Image && type != FsFile.Type.Video) {
         hidden = false;
      } else {
         hidden = true;
      }

      return hidden;
   }

   @Override
   public final ImageView getIconView() {
      return this.iconView;
   }

   @Override
   public final RelativeLayout getSelectionOverlay() {
      // Returns the view found under ViewIds.focusLayout, while getClickableArea below returns the
      // one found under selectedRelativeLayout.
      return this.focusLayout;
   }

   @Override
   public final ImageView getMenuIcon() {
      return this.menuView;
   }

   @Override
   public final RelativeLayout getClickableArea() {
      return this.selectedLayout;
   }

   @Override
   public final void bind(Object item) {
      // Anything other than a FileBrowserItem passed here throws ClassCastException.
      this.bindItem((FileBrowserItem)item);
   }

   @Override
   public final void bindItem(FileBrowserItem item) {
      Intrinsics.checkNotNullParameter("item", item);
      // The superclass binds first, so the visibility set below is what remains if the superclass
      // also touches these views.
      super.bindItem(item);
      boolean visible;
      if (this.isSubtitleHidden(item) ^ true) {
         visible = true;
      } else {
         visible = false;
      }

      // Title and subtitle share one flag: for an image or video both are hidden, and for any
      // other file both are shown.
      CompatHelpers.setVisibleIf(this.getTitleView(), visible);
      CompatHelpers.setVisibleIf(this.getSubtitleView(), visible);
   }
}
