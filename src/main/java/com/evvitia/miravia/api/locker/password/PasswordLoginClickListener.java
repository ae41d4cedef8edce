/*
 * Handles a click by reading the typed password from the bound row and passing it to the
 * fragment's view model on an IO thread.
 */
package com.evvitia.miravia.api.locker.password;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.viewbinding.OptionRowBinding;

public final class PasswordLoginClickListener implements View.OnClickListener {
    public final OptionRowBinding binding;
    public final PasswordUnlockerFragment fragment;

    public PasswordLoginClickListener(PasswordUnlockerFragment passwordUnlockerFragment, OptionRowBinding optionRowBinding) {
        this.fragment = passwordUnlockerFragment;
        this.binding = optionRowBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PasswordUnlockerViewModel viewModel = this.fragment.getViewModelLazy().getValue();
        // The text is read on the main thread at click time and captured by value for the
        // coroutine. If getText() returned null, String.valueOf would give the four-letter string
        // "null".
        String password = String.valueOf(((AppCompatEditText) this.binding.testButton).getText());
        // The login work is launched on IO in the view model's scope, not run inside onClick.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> { viewModel.onLoginClick(password); return kotlin.Unit.INSTANCE; });
    }
}
