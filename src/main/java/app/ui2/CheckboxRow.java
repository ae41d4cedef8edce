/*
 * Option row that also reports user taps through a no-argument callback. All three click targets
 * share one listener class told apart by a mode number. Mode 0 on the hint button toggles the
 * description. Mode 1 on the checkbox and mode 2 on the title both just run the callback.
 */
package app.ui2;

import app.viewbinding.OptionRowBinding;

import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;
import app.ui.menu.LiteralText;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

public final class CheckboxRow implements Listener
{
    public boolean checked;
    public final OptionRowBinding binding;
    /**
     * Run with no arguments after a tap on the checkbox or the title. A title tap does not itself
     * change the checkbox.
     */
    public final kotlin.jvm.functions.Function0 listener;

    public CheckboxRow(OptionRowBinding optionRowBinding, String title, String description, kotlin.jvm.functions.Function0 listener) {
        this.binding = optionRowBinding;
        this.listener = listener;
        ((ImageButton) optionRowBinding.testButton).setOnClickListener(new CheckboxRowClickListener(this, 0));
        ((CheckBox) optionRowBinding.clearButton).setOnClickListener(new CheckboxRowClickListener(this, 1));
        TextView textView = (TextView) optionRowBinding.messageText;
        textView.setOnClickListener(new CheckboxRowClickListener(this, 2));
        textView.setText(title);
        // The description goes through LiteralText and the helper, while the title is set directly
        // on its TextView.
        LiteralText literalText = new LiteralText(description);
        TextView textView2 = (TextView) optionRowBinding.progressBar;
        CompatHelpers.setTextItem(textView2, literalText);
        // checked starts false, so the description begins hidden.
        CompatHelpers.setVisibleIf(textView2, this.checked);
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        OptionRowBinding optionRowBinding = this.binding;
        CheckBox checkBox = (CheckBox) optionRowBinding.clearButton;
        // A null argument re-applies the current state instead of throwing, so accept(null) leaves
        // the checkbox unchanged.
        boolean isChecked = bool != null ? bool : ((CheckBox) optionRowBinding.clearButton).isChecked();
        checkBox.setChecked(isChecked);
    }

    @Override
    public final Boolean isEnabled() {
        return Boolean.valueOf(((CheckBox) this.binding.clearButton).isChecked());
    }
}
