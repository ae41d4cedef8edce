package app.partition;

import S7.l_2;

import T7.f_2;

import app.callbacks.DialogClickListener;
import app.dialog.DialogBuilder;
import app.filebrowser.BrowserDialogClickListener;
import app.filebrowser.DialogDismissListener;
import app.resources2.StringIds;

import com.evvitia.filesystems.partitions.PartitionsPresenter;

/**
 * k fills in the grant-access dialog for one partition and returns the builder for chaining.
 */
public final class GrantAccessAction implements l_2 {
   public final String title;
   public final boolean showIgnore;
   public final PartitionsPresenter partitionItem;
   public final Partition partition;

   public GrantAccessAction(String title, boolean showIgnore, PartitionsPresenter partitionItem, Partition partition) {
      this.title = title;
      this.showIgnore = showIgnore;
      this.partitionItem = partitionItem;
      this.partition = partition;
   }

   @Override
   public final Object k(Object value) {
      DialogBuilder builder = (DialogBuilder)value;
      f_2.e("builder", builder);
      // Granting acts on this partition through the presenter.
      builder.setTitle(this.title).setPositiveButton(StringIds.IDS_Android_grant_access, new BrowserDialogClickListener(3, this.partitionItem, this.partition));
      if (this.showIgnore) {
         // Ignore goes to the presenter; Cancel only dismisses the dialog.
         return builder.setNegativeButton(StringIds.IDS_Btn_Ignore, new DialogClickListener(3, this.partitionItem));
      }

      return builder.setNegativeButton(StringIds.IDS_Btn_Cancel, new DialogDismissListener(2));
   }
}
