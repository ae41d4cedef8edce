package app.viewbinding;

import android.widget.EditText;

import binding.Binding;

/**
 * Holds two edit texts in constructor order; no root view is kept.
 */
public final class TwoEditTextBinding implements Binding {
    public final EditText firstEditText;
    public final EditText secondEditText;

    public TwoEditTextBinding(EditText editText, EditText editText2) {
        this.firstEditText = editText;
        this.secondEditText = editText2;
    }
}
