/*
 * Click listener that forwards a dialog button click to the owner's matching invoke method, which
 * checks that button's enable flag.
 */
package app.callbacks;

import android.view.View;

@SuppressWarnings({"unused", "java:S6203"})
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ButtonDialogFragment owner;


    public DialogButtonClickListener(ButtonDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 0 is positive, 1 is negative, and any other value, such as the 2 that DialogShowListener
        // passes, is neutral.
        switch (kind) {
            case 0:
                ButtonDialogFragment.invokePositiveClick(owner);
                return;
            case 1:
                ButtonDialogFragment.invokeNegativeClick(owner);
                return;
            default:
                ButtonDialogFragment.invokeNeutralClick(owner);
        }
    }
}
