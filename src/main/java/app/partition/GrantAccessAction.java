/*
 * Configures an AlertDialog.Builder to ask for access to one partition. It sets the title and a
 * positive button that has the presenter request access to the stored partition. The negative
 * button either dismisses the presenter's view ("Ignore") or does nothing ("Cancel"), depending on
 * showIgnore. As a Kotlin Function1 it can be passed wherever a builder-configuring lambda is
 * expected.
 */
package app.partition;

import androidx.appcompat.app.AlertDialog;

import app.resources2.StringIds;

import com.evvitia.filesystems.partitions.Partition;
import com.evvitia.filesystems.partitions.PartitionsPresenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GrantAccessAction implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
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
   public final AlertDialog.Builder invoke(AlertDialog.Builder builder) {
      Intrinsics.checkNotNullParameter(builder, "builder");
      // The listeners capture this action, so partitionItem and partition are read when the button
      // is clicked, not when the dialog is built.
      builder.setTitle(this.title).setPositiveButton(StringIds.IDS_Android_grant_access, (dialog, which) -> this.partitionItem.requestAccess(this.partition));
      if (this.showIgnore) {
         return builder.setNegativeButton(StringIds.IDS_Btn_Ignore, (dialog, which) -> this.partitionItem.getView().onDismiss());
      }

      // The Cancel listener is empty because AlertDialog closes itself on any button click;
      // nothing else needs to happen.
      return builder.setNegativeButton(StringIds.IDS_Btn_Cancel, (dialog, which) -> { });
   }
}
