/*
 * Provides an EditTextPreference whose dialog buttons use the app's own OK and Cancel strings,
 * plus a dialog fragment that limits what can be typed. The fragment reads an input type and a
 * maximum length from its arguments in onCreate and applies them to the text field when the dialog
 * view is bound. On a confirming close it rewrites the text as a plain int before the base class
 * saves it.
 */
package com.evvitia.miravia.api.preferences;

import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

import java.util.Arrays;

import app.resources4.StringIds;

public final class NumberPickerPreference extends EditTextPreference {
    public NumberPickerPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Every constructor calls loadButtonLabels, so the labels are set whichever one the
        // inflater uses.
        loadButtonLabels();
    }

    public final void loadButtonLabels() {
        setPositiveButtonText(getContext().getString(StringIds.IDS_Btn_Ok));
        setNegativeButtonText(getContext().getString(StringIds.IDS_Btn_Cancel));
    }

    public static final class NumberPickerDialog extends EditTextPreferenceDialogFragmentCompat {
        public EditText editText;
        public int inputType;
        public int maxLength;

        @Override
        protected final void onBindDialogView(View view) {
            // android.R.id.edit is the field id the base dialog layout uses. If the view has no
            // such field, editText stays null and both settings below are skipped.
            this.editText = (EditText) view.findViewById(android.R.id.edit);
            // Zero or a negative value leaves the layout's own input type in place.
            if (this.inputType > 0) {
                EditText editText2 = this.editText;
                if (editText2 != null) {
                    editText2.setInputType(this.inputType);
                }
            }
            if (this.maxLength > 0) {
                EditText editText3 = this.editText;
                if (editText3 != null) {
                    InputFilter[] filters = editText3.getFilters();
                    InputFilter[] newFilters = null;
                    // The length filter is added after any filters already on the field, so those
                    // keep working. With two existing filters the new array holds three, with the
                    // length filter at index 2.
                    if (filters != null) {
                        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(this.maxLength);
                        int length = filters.length;
                        InputFilter[] inputFilterArr = Arrays.copyOf(filters, length + 1);
                        inputFilterArr[length] = lengthFilter;
                        newFilters = inputFilterArr;
                    }
                    editText3.setFilters(newFilters);
                }
            }
            super.onBindDialogView(view);
        }

        @Override
        public final void onDialogClosed(boolean z) {
            Editable text;
            // When z is true, text such as "007" is rewritten as "7" before super.m(z) runs. Blank
            // text is left alone, and other text that does not parse as an int is not saved.
            if (z) {
                EditText editText2 = this.editText;
                String str = null;
                if (!(editText2 == null || (text = editText2.getText()) == null)) {
                    str = text.toString();
                }
                if (!(str == null || StringsKt.isBlank(str))) {
                    EditText editText3 = this.editText;
                    if (editText3 != null) {
                        try {
                            editText3.setText(String.valueOf(Integer.parseInt(str)));
                        } catch (NumberFormatException e) {
                            z = false;
                        }
                    }
                }
            }
            super.onDialogClosed(z);
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            Bundle arguments = getArguments();
            // Without an arguments bundle the input type defaults to 2. A bundle that lacks the
            // key yields 0, which onBindDialogView treats as leave-unchanged.
            int i = 2;
            if (arguments != null) {
                i = arguments.getInt("inputType");
            }
            this.inputType = i;
            Bundle arguments2 = getArguments();
            // A missing maxLength gives 0, and then no length filter is added.
            this.maxLength = arguments2 != null ? arguments2.getInt("maxLength", 0) : 0;
        }
    }

    public NumberPickerPreference(Context context) {
        super(context, null);
        loadButtonLabels();
    }

    public NumberPickerPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, 0);
        loadButtonLabels();
    }

    public NumberPickerPreference(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        loadButtonLabels();
    }
}
