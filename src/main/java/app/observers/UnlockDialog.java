/*
 * A Dialog whose back-press handling is decided by the unlocker fragment that owns it: kind 0
 * expects a PasswordUnlockerFragment owner, and any other kind a PinUnlockerFragment. A cancelable
 * owner gets the normal dialog back behaviour; otherwise the back press finishes the activity's
 * affinity instead.
 */
package app.observers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.callbacks.ComposedDialog;

import com.evvitia.miravia.api.locker.password.PasswordUnlockerFragment;
import com.evvitia.miravia.api.locker.pin.PinUnlockerFragment;

public final class UnlockDialog extends Dialog {
    public final int kind;
    public final ComposedDialog owner;

    /**
     * n is the theme passed to Dialog and n2 picks the owner type; an owner of the wrong type
     * throws ClassCastException on the first back press.
     */
    public UnlockDialog(Context context, int n, ComposedDialog composedDialog, int n2) {
        super(context, n);
        this.kind = n2;
        this.owner = composedDialog;
    }

    @Override
    public final void onBackPressed() {
        switch (this.kind) {
            default: {
                PinUnlockerFragment this_attachBackPressListener = (PinUnlockerFragment)this.owner;
                if (this_attachBackPressListener.isCancelable()) {
                    super.onBackPressed();
                    return;
                }
                Activity activity = this_attachBackPressListener.getActivity();
                // With no attached activity, the back press does nothing and the dialog stays
                // open.
                if (activity == null) return;
                activity.finishAffinity();
                return;
            }
            case 0: 
        }
        PasswordUnlockerFragment this_attachBackPressListener = (PasswordUnlockerFragment)this.owner;
        if (this_attachBackPressListener.isCancelable()) {
            super.onBackPressed();
            return;
        }
        Activity activity = this_attachBackPressListener.getActivity();
        if (activity == null) return;
        activity.finishAffinity();
    }
}
