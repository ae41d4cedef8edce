/*
 * Handles the auth button on the basic auth screen. It checks that the email field is non-empty
 * and then that the password field is non-empty, showing an error on whichever layout fails. Only
 * when both pass does it read the text of both fields and hand them to the view model's
 * onAuthButtonClick. The email is trimmed in place before its check, but the password is not.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import app.resources4.StringIds;

public final class AuthButtonClickListener implements View.OnClickListener {
    public final FsAccountBasicAuthView fragment;

    public AuthButtonClickListener(FsAccountBasicAuthView fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FsAccountBasicAuthView fsAccountBasicAuthView = fragment;
        TextInputLayout textInputLayout = fsAccountBasicAuthView.binding.emailLayout;
        Fragment activity = fsAccountBasicAuthView.fragment;
        String string = activity.getString(StringIds.IDS_Android_valid_email_or_id_required);
        // The password is checked only if the email passes, so a failing email leaves the password
        // layout untouched. A blank email such as "  " becomes "" after the trim and fails.
        if (validate(textInputLayout, new NotEmptyValidator(fsAccountBasicAuthView, 0), true, string)) {
            TextInputLayout textInputLayout2 = fsAccountBasicAuthView.binding.passwordLayout;
            String string2 = activity.getString(StringIds.IDS_Iphone_Empty_Password_Message);
            if (validate(textInputLayout2, new NotEmptyValidator(fsAccountBasicAuthView, 1), false, string2)) {
                String string3 = String.valueOf(fsAccountBasicAuthView.binding.emailField.getText());
                String string4 = String.valueOf(fsAccountBasicAuthView.binding.passwordField.getText());
                FsAccountBasicAuthViewModel fsAccountBasicAuthViewModel = fsAccountBasicAuthView.viewModel;
                // The entered values are read only after both checks pass; the view model's task
                // feeds the busy flag and errors back into it.
                fsAccountBasicAuthViewModel.onAuthButtonClick(string3, string4);
            }
        }
    }

    /** TextInputValidation.validate (app/ui, not built yet): trims if asked, checks, shows or clears the layout's error. */
    private static boolean validate(TextInputLayout layout, NotEmptyValidator check, boolean trim, String errorMessage) {
        android.widget.EditText field = layout.getEditText();
        if (trim && field != null) {
            // The trimmed text is written back into the field, so the user sees it and the later
            // getText read in onClick gets the trimmed value too.
            field.setText(field.getText().toString().trim());
        }
        // A layout without an edit text counts as valid, and its error is cleared.
        boolean valid = field == null || check.invoke(field.getText().toString());
        // A null error clears the message left by an earlier failed attempt.
        layout.setError(valid ? null : errorMessage);
        return valid;
    }
}
