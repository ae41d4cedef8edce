/*
 * Dialog click listener whose kind chooses the reaction: kinds 0 and 4 cancel the dialog, and the
 * other kinds return without calling any method on the dialog. The button index is ignored in
 * every branch.
 */
package app.filebrowser;

import android.content.DialogInterface;

import properties.PropertyRef;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions;
import com.evvitia.miravia.filesystems.accounts.FsAccountsView;
import com.evvitia.viewers.media.audio.model.AudioPlayerModel;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    private final void doNothing(DialogInterface dialogInterface, int which) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // cancel() dismisses the dialog and also runs its OnCancelListener, if one is set,
                // which a plain dismiss() would not.
                dialogInterface.cancel();
                return;
            case 1:
                {
                    int value = FileBrowserViewModelWithFileActions.defaultValue;
                    return;
                }
            case 2:
                break;
            case 3:
                {
                    PropertyRef[] delegatedProperties = FsAccountsView.delegatedProperties;
                    break;
                }
            case 4:
                dialogInterface.cancel();
                return;
            default:
                {
                    PropertyRef[] delegatedProperties = AudioPlayerModel.delegatedProperties;
                    return;
                }
        }
    }
}
