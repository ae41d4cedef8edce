/*
 * Groups a confirm button, a check box, and an edit text with its input layout, keeping no root
 * field.
 */
package app.viewbinding;

import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final Button confirmButton;
    public final AppCompatEditText editText;
    public final TextInputLayout textInputLayout;

    public DialogBinding(Button button, CheckBox checkBox, AppCompatEditText appCompatEditText, TextInputLayout textInputLayout) {
        this.confirmButton = button;
        this.checkBox = checkBox;
        this.editText = appCompatEditText;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public android.view.View getRoot() {
        // The root is derived from the confirm button's parent, so it is null until the button is
        // attached to a parent view.
        return (android.view.View) confirmButton.getParent();
    }
}
