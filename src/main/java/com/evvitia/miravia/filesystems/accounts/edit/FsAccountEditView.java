/*
 * Base for an account edit form that binds the shared option-row layout to an
 * FsAccountEditViewModel. The constructor hides the clear button and wires save and test to the
 * view model through EditButtonClickListener. It then observes four streams: the progress flag,
 * the save result, the status message, and a loaded account that subclasses copy into their
 * fields. Subclasses supply the form data and the field list, and the order of that list defines
 * the keys that saveFields and restoreFields use.
 */
package com.evvitia.miravia.filesystems.accounts.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.main.NavBarFragment;
import app.observers.ObserverAdapter;
import app.theme.MessageViewState;
import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;
import app.resources4.DrawableIds;
import app.theme.ColorAttrResolver;
import app.viewbinding.OptionRowBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FsAccountEditView {
    public final Lazy<Object> lazyAccentColor;
    public final Lazy<Object> lazyIconTint;
    public final Lazy<Object> lazyLabelColor;
    public final NavBarFragment fragment;
    public final ScrollView scrollView;
    public final FsAccountEditViewModel viewModel;
    public final OptionRowBinding viewBinding;

    public FsAccountEditView(OptionRowBinding optionRowBinding, ScrollView scrollView, FsAccountEditViewModel fsAccountEditViewModel, NavBarFragment navBarFragment) {
        this.viewBinding = optionRowBinding;
        this.scrollView = scrollView;
        this.viewModel = fsAccountEditViewModel;
        this.fragment = navBarFragment;
        // Each color is computed by ColorAttrResolver only on the first getValue. Indices 0, 1 and
        // 2 match the label, icon tint and accent fields.
        this.lazyLabelColor = LazyKt.lazy(new ColorAttrResolver(this, 0));
        this.lazyIconTint = LazyKt.lazy(new ColorAttrResolver(this, 1));
        this.lazyAccentColor = LazyKt.lazy(new ColorAttrResolver(this, 2));
        Button button = (Button) optionRowBinding.clearButton;
        CompatHelpers.setGone(button);
        ((Button) optionRowBinding.saveButton).setOnClickListener(new EditButtonClickListener(this, 0));
        ((Button) optionRowBinding.testButton).setOnClickListener(new EditButtonClickListener(this, 1));
        CompatHelpers.setGone(button);
        // The observers are bound to the fragment's view lifecycle, so LiveData removes them when
        // that view is destroyed.
        LifecycleOwner owner = navBarFragment.getViewLifecycleOwner();
        // The progress bar shows only for TRUE; a null or false value hides it.
        fsAccountEditViewModel.stateView.observe(owner, new ObserverAdapter(23, show -> { CompatHelpers.setVisibleIf((ProgressBar) optionRowBinding.progressBar, Boolean.TRUE.equals(show)); return Unit.INSTANCE; }));
        // A successful save returns to the accounts list.
        fsAccountEditViewModel.progressView.observe(owner, new ObserverAdapter(23, saved -> { navBarFragment.getMainActivity().showFsAccounts(); return Unit.INSTANCE; }));
        fsAccountEditViewModel.messagesView.observe(owner, new ObserverAdapter(23, message -> { onNewMessage((MessageViewState) message); return Unit.INSTANCE; }));
        // An account loaded by fetchAccountAsync arrives here and is handed to the subclass's
        // updateFields.
        fsAccountEditViewModel.newMessageView.observe(owner, new ObserverAdapter(23, fields -> { updateFields(fields); return Unit.INSTANCE; }));
    }

    private void onNewMessage(MessageViewState message) {
        TextView tvMessage = (TextView) viewBinding.messageText;
        // A null message, which onProgress posts when a request starts, hides the text view.
        if (message == null) {
            CompatHelpers.setGone(tvMessage);
            return;
        }
        CompatHelpers.setVisible(tvMessage);
        tvMessage.setText(message.text.resolve(fragment.requireContext()));
        // Error messages use the accent color and all other messages use the label color.
        tvMessage.setTextColor(message.isError
                ? ((Number) lazyAccentColor.getValue()).intValue()
                : ((Number) lazyLabelColor.getValue()).intValue());
        // The scroll is posted so it runs after the new text is laid out, keeping the message
        // visible at the bottom.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    public abstract Object getAccountData();

    public abstract List getFields();

    /**
     * Field i is restored from the key "com.evvitia.miravia.FsAccountEditViewField#" plus i, so the
     * third field reads "#2". A field with no stored value is left as it is.
     */
    public final void restoreFields(SavedStateHandle ssh) {
        int i = 0;
        for (Object obj : getFields()) {
            int i2 = i + 1;
            // i drops below zero only after wrapping past Integer.MAX_VALUE, and the loop then
            // throws instead of building a negative key.
            if (i >= 0) {
                // Every field must be a Listener, and a stored value is passed to its accept.
                Listener listener = (Listener) obj;
                Object b = ssh.get("com.evvitia.miravia.FsAccountEditViewField#" + i);
                if (b != null) {
                    listener.accept(b);
                }
                i = i2;
            } else {
                throw new ArithmeticException("Index overflow has happened.");
            }
        }
    }

    /**
     * Writes under the same indexed keys that restoreFields reads, so getFields must return the
     * fields in the same order both times; the first field goes under "#0".
     */
    public final void saveFields(SavedStateHandle ssh) {
        int i = 0;
        for (Object obj : getFields()) {
            int i2 = i + 1;
            if (i >= 0) {
                ssh.set("com.evvitia.miravia.FsAccountEditViewField#" + i, ((Listener) obj).isEnabled());
                i = i2;
            } else {
                throw new ArithmeticException("Index overflow has happened.");
            }
        }
    }

    /**
     * Looks up string resource i and shows it behind the same info icon that
     * setInfoIconWithMessage sets up.
     */
    public final void setInfoIcon(TextInputLayout textInputLayout, int i) {
        String string = this.fragment.getString(i);
        setInfoIconWithMessage(textInputLayout, string);
    }

    public final void setInfoIconWithMessage(TextInputLayout textInputLayout, String str) {
        // -1 is TextInputLayout.END_ICON_CUSTOM, which the custom drawable and click listener
        // below depend on.
        textInputLayout.setEndIconMode(-1);
        textInputLayout.setEndIconDrawable(DrawableIds.ic_info_outline_white_24dp);
        textInputLayout.setEndIconTintList(ColorStateList.valueOf(((Number) this.lazyIconTint.getValue()).intValue()));
        textInputLayout.setEndIconOnClickListener(v -> {
            CharSequence helper = textInputLayout.getHelperText();
            // Each tap toggles the text: null or empty helper text shows str, and any other helper
            // text is replaced by an empty string.
            textInputLayout.setHelperText(helper == null || helper.length() == 0 ? str : "");
        });
    }

    public abstract void updateFields(Object account);

    /** The Done action of a form's last field: hides the soft keyboard. */
    public static Function0<Unit> hideKeyboard(EditText editText) {
        return () -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 asks the input method manager to hide the keyboard without the implicit-only
            // restriction.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            return Unit.INSTANCE;
        };
    }
}
