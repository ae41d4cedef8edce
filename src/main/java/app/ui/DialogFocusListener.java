/*
 * When the dialog is shown, highlights its positive button with a selected-item background and
 * moves focus to it; it must be registered before show() for onShow to fire.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.resources4.DrawableIds;

public final class DialogFocusListener implements DialogInterface.OnShowListener {
    public final AlertDialog alertDialog;

    public DialogFocusListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        View view = this.alertDialog.getButton(-1);
        view.setBackgroundResource(DrawableIds.selected_item_background_light);
        view.requestFocus();
    }
}
