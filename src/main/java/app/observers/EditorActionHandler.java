/*
 * Handles keyboard editor actions on a text field, with one of three behaviours picked by kind.
 * Kind 0 clicks the clear button of an OptionRowBinding, kind 1 accepts a ChangeServerIdDialog,
 * and every other kind runs a stored Function0. The target must have the type that its kind
 * expects, or the cast throws ClassCastException when the first action arrives.
 */
package app.observers;

import app.viewbinding.OptionRowBinding;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdDialog;

import kotlin.jvm.functions.Function0;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            default: {
                Function0 this_run = (Function0)this.target;
                boolean handled = false;
                // Only IME_ACTION_DONE (6) runs the function; every other action, IME_ACTION_NEXT
                // (5) included, returns false and is not consumed.
                if (actionId != 6) return handled;
                this_run.invoke();
                return true;
            }
            case 1: {
                ChangeServerIdDialog this_approveFirstDialogInput = (ChangeServerIdDialog)this.target;
                boolean handled = false;
                if (actionId == 5 ? true : actionId == 6) {
                    this_approveFirstDialogInput.onAccept();
                    handled = true;
                }
                return handled;
            }
            case 0: 
        }
        OptionRowBinding this_setupTest = (OptionRowBinding)this.target;
        // Returns true for every action, so even actions other than 5 and 6 are consumed, just
        // without the click.
        if (actionId != 5 && actionId != 6) return true;
        ((Button)this_setupTest.clearButton).performClick();
        return true;
    }
}
