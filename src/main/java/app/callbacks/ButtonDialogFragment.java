/*
 * Builds an AlertDialog from a content view and builder setup that subclasses supply, then routes
 * its positive, negative and neutral button clicks through per-button enable flags to overridable
 * hooks. onCreateDialog calls bindViews before buildDialog, and a DialogShowListener attaches a
 * DialogButtonClickListener to each button; that listener calls the static invoke method for its
 * kind. A disabled button's click is dropped. For example, after setNegativeButtonEnabled(false),
 * pressing the negative button calls nothing.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class ButtonDialogFragment extends AppCompatDialogFragment {

    private boolean positiveButtonEnabled;
    private boolean negativeButtonEnabled;
    private boolean neutralButtonEnabled;

    public static void invokeNegativeClick(ButtonDialogFragment owner) {
        if (owner.negativeButtonEnabled) {
            owner.onNegativeButtonClick();
        }
    }

    public static void invokeNeutralClick(ButtonDialogFragment owner) {
        if (owner.neutralButtonEnabled) {
            owner.onNeutralButtonClick();
        }
    }

    public static void invokePositiveClick(ButtonDialogFragment owner) {
        if (owner.positiveButtonEnabled) {
            owner.onPositiveButtonClick();
        }
    }

    /**
     * All three buttons start enabled. Without this the boolean fields would default to false and
     * every click would be ignored.
     */
    public ButtonDialogFragment() {
        positiveButtonEnabled = true;
        negativeButtonEnabled = true;
        neutralButtonEnabled = true;
    }

    public void onNeutralButtonClick() {
    }

    public void onNegativeButtonClick() {
    }

    public void onPositiveButtonClick() {
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = bindViews(inflater, savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), 0);
        builder.setView(view);
        AlertDialog dialog = buildDialog(builder);
        // Button listeners are attached on show because getButton only returns buttons once the
        // dialog has been created, which showing it does. Subclasses must return the dialog built
        // from the given builder for this wiring to apply.
        dialog.setOnShowListener(new DialogShowListener(dialog, this));
        return dialog;
    }

    public abstract View bindViews(LayoutInflater inflater, Bundle savedInstanceState);

    public abstract AlertDialog buildDialog(AlertDialog.Builder builder);

    public final boolean getNegativeButtonEnabled() {
        return negativeButtonEnabled;
    }

    public final boolean getNeutralButtonEnabled() {
        return neutralButtonEnabled;
    }

    public final boolean getPositiveButtonEnabled() {
        return positiveButtonEnabled;
    }

    public final void setNegativeButtonEnabled(boolean negativeButtonEnabled) {
        this.negativeButtonEnabled = negativeButtonEnabled;
    }

    public final void setNeutralButtonEnabled(boolean neutralButtonEnabled) {
        this.neutralButtonEnabled = neutralButtonEnabled;
    }

    public final void setPositiveButtonEnabled(boolean positiveButtonEnabled) {
        this.positiveButtonEnabled = positiveButtonEnabled;
    }

    /**
     * Sets the fragment's cancelable flag, not the builder's, and returns the builder unchanged so
     * it can stay in a builder call chain.
     */
    public final AlertDialog.Builder setRealCancelable(final AlertDialog.Builder builder, boolean b) {
        setCancelable(b);
        return builder;
    }

}
