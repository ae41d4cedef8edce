/*
 * Handles a long press on a file-browser row by passing the item to the holder's onSelectClick.
 * Both switch branches do the same thing, so the kind does not change the behaviour.
 */
package app.browser.holder;

import android.view.View;

import app.filebrowser.FileBrowserItem;

import com.evvitia.miravia.file.browser.list.item.FileBrowserItemViewHolder;

public final class FileItemLongClickListener implements View.OnLongClickListener {
   public final int kind;
   public final FileBrowserItemViewHolder holder;
   public final FileBrowserItem item;

   public FileItemLongClickListener(FileBrowserItemViewHolder holder, FileBrowserItem item, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch (this.kind) {
         case 0:
            this.holder.onSelectClick(this.item);
            break;
         default:
            this.holder.onSelectClick(this.item);
            break;
      }
      // Returning true marks the long press as consumed, so Android does not also perform a click
      // on the view.
      return true;
   }
}
