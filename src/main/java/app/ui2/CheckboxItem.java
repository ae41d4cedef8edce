/*
 * Binds one option row so its checkbox value can be read and set through the Listener contract,
 * and wires the row's taps. The Boolean exchanged by accept and isEnabled lives in the CheckBox
 * view itself. The public field only decides whether the description text is shown.
 */
package app.ui2;


import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;

import app.viewbinding.OptionRowBinding;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

public final class CheckboxItem implements Listener {
    /**
     * Only tracks whether the description is visible. It starts false, so the description begins
     * hidden, and it is independent of the checkbox state.
     */
    public boolean checked;

    public final OptionRowBinding binding;

    public CheckboxItem(OptionRowBinding optionRowBinding, String title, String description) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionRowBinding, "viewBinding");
        this.binding = optionRowBinding;
        // The hint button shows or hides the description; the title toggles the checkbox.
        ((ImageButton) optionRowBinding.testButton).setOnClickListener(v -> {
            checked = !checked;
            CompatHelpers.setVisibleIf((TextView) optionRowBinding.progressBar, checked);
        });
        TextView textView = (TextView) optionRowBinding.messageText;
        textView.setOnClickListener(v -> ((CheckBox) optionRowBinding.clearButton).toggle());
        TextView textView2 = (TextView) optionRowBinding.progressBar;
        textView2.setText(description);
        textView.setText(title);
        CompatHelpers.setVisibleIf(textView2, this.checked);
    }

    @Override
    public final void accept(Object obj) {
        // The cast and unboxing throw on a null or non-Boolean argument, so callers must pass a
        // real Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        setChecked(booleanValue);
    }

    @Override
    public final Boolean isEnabled() {
        // Reports the CheckBox view's state, not the description-visibility field.
        return Boolean.valueOf(isChecked());
    }

    public final boolean isChecked() {
        return ((CheckBox) this.binding.clearButton).isChecked();
    }

    public final void setChecked(boolean checked) {
        ((CheckBox) this.binding.clearButton).setChecked(checked);
    }
}
