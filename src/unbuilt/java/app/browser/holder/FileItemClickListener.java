/*
 * Routes a click on a file-browser row to its view holder, with the behaviour picked by an integer
 * kind fixed at construction. Kinds 0, 1 and 2 all forward the item to the holder's onItemClick.
 * Any other kind toggles selection if the item is already selected. Otherwise it asks the holder's
 * presenter, as a file-actions view model, whether the file needs confirmation, and then either
 * runs an action or selects the file directly.
 */
package app.browser.holder;

import android.view.View;

import app.filebrowser.FileBrowserAction;
import app.filebrowser.FileBrowserItem;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder;

public final class FileItemClickListener implements View.OnClickListener {
   public final int kind;
   public final FileBrowserItem item;
   public final FileBrowserItemViewHolder holder;

   public FileItemClickListener(FileBrowserItem item, FileBrowserItemViewHolder holder) {
      // The two-argument constructor always uses kind 3, which takes the default branch of
      // onClick.
      this.kind = 3;
      this.item = item;
      this.holder = holder;
   }

   public FileItemClickListener(FileBrowserItemViewHolder holder, FileBrowserItem item, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // The kind picks which part of the item was clicked.
      switch (this.kind) {
         case 0:
            this.holder.onItemClick(this.item);
            return;
         case 1:
            this.holder.onItemClick(this.item);
            return;
         case 2:
            this.holder.onItemClick(this.item);
            return;
         default:
            if (this.item.isSelected) {
               this.holder.toggleSelection(this.item);
            } else {
               // The cast expects the holder's presenter to be a
               // FileBrowserViewModelWithFileActions; any other presenter type throws
               // ClassCastException here.
               FileBrowserViewModelWithFileActions viewModel = (FileBrowserViewModelWithFileActions)this.holder.presenter;
               FsFile file = this.item.file;
               if (viewModel.requiresConfirmation(file)) {
                  // When confirmation is required, fileSelected is not called here; an action
                  // built from 2, the view model and the file is run instead.
                  viewModel.runAction(new FileBrowserAction(2, viewModel, file));
               } else {
                  viewModel.fileSelected(file);
               }
            }
            return;
      }
   }
}
