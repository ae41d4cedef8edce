/*
 * Passes a clicked View to one ShareFolderDialog handler, chosen by the action code given at
 * construction.
 */
package sharefolder;

import S7.ObjectFunction;

import android.view.View;

import com.evvitia.miravia.file.operations.tasks.share_folder.ShareFolderDialog;

public final class ShareFolderClickListener implements ObjectFunction {
    public final int action;
    public final ShareFolderDialog dialog;

    public ShareFolderClickListener(ShareFolderDialog shareFolderDialog, int i) {
        this.action = i;
        this.dialog = shareFolderDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Action 0 confirms, and any other value closes. The argument is cast to View, so passing
        // anything else throws ClassCastException.
        switch (this.action) {
            case 0:
                return ShareFolderDialog.confirmOnClick(this.dialog, (View) obj);
            default:
                return ShareFolderDialog.closeOnClick(this.dialog, (View) obj);
        }
    }
}
