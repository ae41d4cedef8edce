/*
 * Pairs two edit texts and reports the first one's parent as the root, which is null while that
 * edit text has no parent.
 */
package app.viewbinding;

import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

public final class TwoEditTextBinding implements ViewBinding {
    public final EditText firstEditText;
    public final EditText secondEditText;

    public TwoEditTextBinding(EditText editText, EditText editText2) {
        this.firstEditText = editText;
        this.secondEditText = editText2;
    }

    @Override
    public android.view.View getRoot() {
        return (android.view.View) firstEditText.getParent();
    }
}
