/*
 * Callback bound to a SelectNameViewModel and picked by kind. Kind 0 calls k on the model's
 * mutableLoading with the Boolean it receives, and any other kind passes the Throwable to
 * handleError. Both return Unit.instance, and an argument of the wrong type throws
 * ClassCastException.
 */
package app.selectname;

import S7.l_2;

import com.evvitia.filesystems.file.operations.select_name.SelectNameViewModel;

import kotlin.Unit;

public final class SelectNameCallback implements l_2 {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    public final SelectNameViewModel owner;

    public SelectNameCallback(SelectNameViewModel selectNameViewModel, int kind) {
        this.kind = kind;
        this.owner = selectNameViewModel;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.mutableLoading.k((Boolean) obj);
                return Unit.instance;
            default:
                this.owner.handleError((Throwable) obj);
                return Unit.instance;
        }
    }
}
