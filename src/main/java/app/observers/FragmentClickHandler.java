/*
 * Sends a view click to a PasswordUnlockerFragment: kind 0 shows the biometric prompt, and every
 * other kind shows the change-account sheet.
 */
package app.observers;

import android.view.View;

import com.evvitia.miravia.api.locker.password.PasswordUnlockerFragment;

public final class FragmentClickHandler implements View.OnClickListener {
    public final int kind;
    public final PasswordUnlockerFragment fragment;

    public FragmentClickHandler(PasswordUnlockerFragment passwordUnlockerFragment, int n) {
        this.kind = n;
        this.fragment = passwordUnlockerFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                this.fragment.showChangeAccountSheet();
                return;
            }
            // Case 0 falls out of the switch to the biometric prompt call below.
            case 0: 
        }
        this.fragment.showBiometricPrompt();
    }
}
