/*
 * Holds a ConstraintLayout root together with one edit text and its TextInputLayout; the
 * constructor only stores the three references and getRoot returns the layout.
 */
package app.viewbinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText textInput;
    public final TextInputLayout textInputLayout;

    /**
     * No lookup happens here; callers pass views they have already found.
     */
    public InputFormBinding(ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, TextInputLayout textInputLayout) {
        this.root = constraintLayout;
        this.textInput = appCompatEditText;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }
}
