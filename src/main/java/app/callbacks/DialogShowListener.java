/*
 * When the dialog is shown, attaches a DialogButtonClickListener to each of its three buttons,
 * passing 0, 1 and 2 for positive, negative and neutral.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final ButtonDialogFragment owner;

    public DialogShowListener(AlertDialog dialog, ButtonDialogFragment owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialog2) {
        // A button not set on the builder comes back null and is skipped. These listeners replace
        // whatever listener the AlertDialog had attached.
        View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ButtonDialogFragment t = owner;
        if (positive != null) positive.setOnClickListener(new DialogButtonClickListener(t, 0));
        View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) negative.setOnClickListener(new DialogButtonClickListener(t, 1));
        View neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (neutral != null) neutral.setOnClickListener(new DialogButtonClickListener(t, 2));
    }
}
