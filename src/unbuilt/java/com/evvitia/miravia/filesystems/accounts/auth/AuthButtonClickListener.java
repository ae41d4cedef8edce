package com.evvitia.miravia.filesystems.accounts.auth;

import android.view.View;

import androidx.fragment.app.G_2;

import com.google.android.material.textfield.TextInputLayout;

import app.resources4.StringIds;
import app.ui.TextInputValidation;

/**
 * Runs on the auth button and checks both fields before anything is launched; if either check
 * fails, no sign-in starts.
 */
public final class AuthButtonClickListener implements View.OnClickListener {
    public final FsAccountBasicAuthView fragment;

    public AuthButtonClickListener(FsAccountBasicAuthView fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FsAccountBasicAuthView fsAccountBasicAuthView = fragment;
        TextInputLayout textInputLayout = fsAccountBasicAuthView.binding.emailLayout;
        G_2 activity = fsAccountBasicAuthView.fragment;
        String string = activity.getString(StringIds.IDS_Android_valid_email_or_id_required);
        T7.f_2.d("getString(...)", string);
        // Email is checked first, and the password check runs only when email passes, so one click
        // reports at most one of the two field errors.
        if (TextInputValidation.validate(textInputLayout, new NotEmptyValidator(fsAccountBasicAuthView, 0), true, string)) {
            TextInputLayout textInputLayout2 = fsAccountBasicAuthView.binding.passwordLayout;
            String string2 = activity.getString(StringIds.IDS_Iphone_Empty_Password_Message);
            T7.f_2.d("getString(...)", string2);
            if (TextInputValidation.validate(textInputLayout2, new NotEmptyValidator(fsAccountBasicAuthView, 1), false, string2)) {
                String string3 = String.valueOf(fsAccountBasicAuthView.binding.emailField.getText());
                String string4 = String.valueOf(fsAccountBasicAuthView.binding.passwordField.getText());
                FsAccountBasicAuthViewModel fsAccountBasicAuthViewModel = fsAccountBasicAuthView.viewModel;
                fsAccountBasicAuthViewModel.getClass();
                // The entered values are read only after both checks pass; AuthResultHandler mode
                // 0 feeds the busy flag and mode 1 feeds errors back into the view model.
                fsAccountBasicAuthViewModel.asyncScheduler.launchCancellable(new FsAccountBasicAuthViewModel$onAuthButtonClick$1(fsAccountBasicAuthViewModel, string3, string4, null)).withOnBusy(new AuthResultHandler(fsAccountBasicAuthViewModel, 0)).withOnError(new AuthResultHandler(fsAccountBasicAuthViewModel, 1)).startOptionally();
            }
        }
    }
}
