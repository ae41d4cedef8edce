package com.evvitia.miravia.api.locker.password;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import scopes.ManagedScope;

import app.viewbinding.OptionRowBinding;

/**
 * Sends the typed password to the view model's login coroutine.
 */
public final class PasswordLoginClickListener implements View.OnClickListener {
    public final OptionRowBinding binding;
    public final PasswordUnlockerFragment fragment;

    public PasswordLoginClickListener(PasswordUnlockerFragment passwordUnlockerFragment, OptionRowBinding optionRowBinding) {
        this.fragment = passwordUnlockerFragment;
        this.binding = optionRowBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PasswordUnlockerViewModel viewModel = (PasswordUnlockerViewModel) this.fragment.viewModel.getValue();
        // The field named testButton is read as the password input. It must be an
        // AppCompatEditText or the cast fails.
        String password = String.valueOf(((AppCompatEditText) this.binding.testButton).getText());
        PasswordUnlockerViewModel$onLoginClick$1 loginClick = new PasswordUnlockerViewModel$onLoginClick$1(viewModel, password, null);
        // The login work is handed to launchOnIo on the view model's scope, not run inside
        // onClick.
        LifecycleUtilsKt.launchOnIo((ManagedScope) viewModel.scopeHolder.scope, loginClick);
    }
}
