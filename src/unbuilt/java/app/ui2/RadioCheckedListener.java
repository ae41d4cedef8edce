/*
 * Checked-change listener for two kinds of radio button owned by a DurationSelector, told apart by
 * index. Index 0, when checked, clears the root RadioGroup, focuses the text field and marks input
 * valid only if that field holds text. Any other index, when checked, unchecks the footer button,
 * focuses the first view and marks input valid. Unchecking does nothing in either case. Both
 * branches read the owner's viewBinding and end in a thrown exception if it is null.
 */
package app.ui2;

import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.viewbinding.DetailsBinding;

import com.evvitia.miravia.utils.SafeAccessibilityEditText;

public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final DurationSelector owner;

    public RadioCheckedListener(DurationSelector owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        boolean hasText;

        switch (this.index) {
            case 0:
                T7.f_2.e("<unused var>", compoundButton);
                DurationSelector owner2 = this.owner;
                DetailsBinding detailsBinding = owner2.viewBinding;
                // A null binding does not return quietly: the else branch below ends by throwing.
                if (detailsBinding != null) {
                    SafeAccessibilityEditText editText = (SafeAccessibilityEditText) detailsBinding.secondView;
                    if (isChecked) {
                        ((RadioGroup) detailsBinding.root).clearCheck();
                        editText.requestFocus();
                        CharSequence text = editText.getText();
                        T7.f_2.b(text);
                        // Validity follows the field's current text. For example, an empty field
                        // leaves input invalid until something is typed.
                        if (text.length() == 0) {
                            hasText = false;
                        } else {
                            hasText = true;
                        }
                        owner2.setInputValid(hasText);
                    }
                    return;
                } else {
                    T7.f_2.i("viewBinding");
                    throw null;
                }
            default:
                T7.f_2.e("<unused var>", compoundButton);
                DurationSelector owner3 = this.owner;
                DetailsBinding detailsBinding2 = owner3.viewBinding;
                if (detailsBinding2 != null) {
                    if (isChecked) {
                        ((RadioButton) detailsBinding2.footerView).setChecked(false);
                        ((LinearLayout) detailsBinding2.firstView).requestFocus();
                        // This branch marks input valid without looking at the text field.
                        owner3.setInputValid(true);
                    }
                    return;
                } else {
                    T7.f_2.i("viewBinding");
                    throw null;
                }
        }
    }
}
