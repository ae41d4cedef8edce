/*
 * One click listener type serving the three click targets of a CheckboxRow, chosen by mode. Mode 0
 * flips the row's description-visibility field and applies it to the description view. Every other
 * mode only runs the row's callback.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.ui.menu.CompatHelpers;

public final class CheckboxRowClickListener implements View.OnClickListener {
    public final int mode;
    public final CheckboxRow owner;

    public CheckboxRowClickListener(CheckboxRow owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CheckboxRow checkboxRow = this.owner;
                // The new value is computed once and used for both the field and the view, so the
                // two stay in step.
                boolean visible = !checkboxRow.checked;
                checkboxRow.checked = visible;
                CompatHelpers.setVisibleIf((TextView) checkboxRow.binding.progressBar, visible);
                return;
            case 1:
                this.owner.listener.invoke();
                return;
            default:
                this.owner.listener.invoke();
                return;
        }
    }
}
