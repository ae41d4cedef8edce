/*
 * Binds the OTP dialog to OtpPresenter. The constructor wires each child of the keypad layout:
 * backspace deletes the last character, the custom key submits, and any other key appends its
 * text, up to six characters. Presenter streams drive the dialog: message sets the prompt,
 * errorEvent and password set the error line, authStateEvent clears the field, done dismisses the
 * dialog, failure shows a long toast, and smsAvailable shows or hides the SMS button. Answers go
 * back by completing the pending request taken from presenter.authState: the typed code on submit,
 * or "sms" when the user asks for an SMS.
 */
package com.evvitia.filesystems.user.otp;

import app.observers.ObserverAdapter;
import app.resources4.ViewIds;
import app.viewbinding.KeypadBinding;
import app.viewbinding.ButtonImageBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.ui.TextWatcherAdapter;

import com.evvitia.filesystems.user.auth.AuthRequest;
import com.evvitia.miravia.user.otp.OtpDialog;

public final class OtpView {
    public final OtpDialog dialog;
    public final OtpDialog dialogView;
    public final OtpPresenter presenter;

    public OtpView(OtpDialog otpDialog, OtpPresenter otpPresenter) {
        Intrinsics.checkNotNullParameter(otpPresenter, "presenter");
        this.dialog = otpDialog;
        this.presenter = otpPresenter;
        this.dialogView = otpDialog;
        OtpDialog otpDialog2 = this.dialog;
        ButtonImageBinding buttonImageBinding = otpDialog2.getBinding();
        Intrinsics.checkNotNull(buttonImageBinding);
        // The child count is read once, so only the children present at construction get a click
        // listener.
        int childCount = ((ConstraintLayout) ((KeypadBinding) buttonImageBinding.closeImage).mainView).getChildCount();
        for (int i = 0; i < childCount; i++) {
            ButtonImageBinding buttonImageBinding2 = this.dialog.getBinding();
            Intrinsics.checkNotNull(buttonImageBinding2);
            View childAt = ((ConstraintLayout) ((KeypadBinding) buttonImageBinding2.closeImage).mainView).getChildAt(i);
            // The view id is checked at click time: backspace deletes, custom submits, and any
            // other child's text is appended.
            childAt.setOnClickListener(v -> {
                if (childAt.getId() == ViewIds.backspace) {
                    deleteDigit();
                } else if (childAt.getId() == ViewIds.custom) {
                    submitCode();
                } else {
                    appendDigit(((TextView) childAt).getText().toString());
                }
            });
        }
        otpDialog2.getOtpEditText().addTextChangedListener(new TextWatcherAdapter(2, this));
        ButtonImageBinding buttonImageBinding3 = otpDialog2.getBinding();
        Intrinsics.checkNotNull(buttonImageBinding3);
        ((Button) buttonImageBinding3.updateButton).setOnClickListener(v -> requestSms());
        OtpPresenter otpPresenter2 = this.presenter;
        LiveData<String> messageLiveData = otpPresenter2.message;
        OtpDialog otpDialog3 = this.dialogView;
        messageLiveData.observe(otpDialog3, new ObserverAdapter(16, text -> { ((TextView) info().closeImage).setText((String) text); return Unit.INSTANCE; }));
        otpPresenter2.errorEvent.observe(otpDialog3, new ObserverAdapter(16, error -> { setError((String) error); return Unit.INSTANCE; }));
        // A new request of the run asks for a new code.
        otpPresenter2.authStateEvent.observe(otpDialog3, unit -> this.dialog.getOtpEditText().setText(""));
        // Shows the cannot-authorize text posted after a failed reauthorization.
        otpPresenter2.password.observe(otpDialog3, new ObserverAdapter(16, text -> { setError((String) text); return Unit.INSTANCE; }));
        // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
        otpPresenter2.done.observe(otpDialog3, unit -> otpDialog2.dismissAllowingStateLoss());
        otpPresenter2.failure.observe(otpDialog3, text -> Toast.makeText(otpDialog2.requireContext().getApplicationContext(), (String) text, Toast.LENGTH_LONG).show());
        // Visible when available is true, otherwise GONE, which frees the button's space.
        otpPresenter2.smsAvailable.observe(otpDialog3, new ObserverAdapter(16, available -> { ((Button) this.dialog.getBinding().updateButton).setVisibility((Boolean) available ? View.VISIBLE : View.GONE); return Unit.INSTANCE; }));
    }

    /** The info part of the dialog's binding: code field, error line and message. */
    private ButtonImageBinding info() {
        ButtonImageBinding buttonImageBinding = this.dialog.getBinding();
        Intrinsics.checkNotNull(buttonImageBinding);
        return (ButtonImageBinding) buttonImageBinding.rootView;
    }

    /** An empty error hides the error line; INVISIBLE keeps its space, so the layout does not shift. */
    public final void setError(String error) {
        // The error line is the root view of the info binding.
        AppCompatTextView tvError = (AppCompatTextView) info().rootView;
        tvError.setText(error);
        tvError.setVisibility(error.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /** Asks the server to send the code by SMS (the answer "sms" to the pending request). */
    public final void requestSms() {
        // Set before answering, so the next request of this run maps to "" in errorEvent instead
        // of the incorrect-code text.
        this.presenter.awaitingCode = true;
        AuthRequest otpRequest = this.presenter.authState.getValue();
        // With no pending OTP request only the flag changes; nothing is sent.
        if (otpRequest != null) {
            otpRequest.setResult("sms");
        }
    }

    public final void appendDigit(String str) {
        ((AppCompatTextView) info().rootView).setText("");
        ((AppCompatTextView) info().rootView).setVisibility(View.INVISIBLE);
        CharSequence text = this.dialog.getOtpEditText().getText();
        // A null text counts as length 0.
        int length = text != null ? text.length() : 0;
        // The entered code is limited to six characters
        if (str.length() + length <= 6) {
            // With five characters typed a digit is added, making six; with six typed, the digit
            // is ignored.
            this.dialog.getOtpEditText().setText(((Object) this.dialog.getOtpEditText().getText()) + str);
        }
    }

    /**
     * Removes the last typed character; with an empty or null field it does nothing.
     */
    public final void deleteDigit() {
        OtpDialog otpDialog = this.dialog;
        Editable text2 = otpDialog.getOtpEditText().getText();
        String obj = text2 == null ? null : text2.toString();
        if (obj == null) {
            obj = "";
        }
        if (obj.length() > 0) {
            TextView otpEditText = otpDialog.getOtpEditText();
            // Drops one character from the end, e.g. "1234" becomes "123".
            String substring = obj.substring(0, obj.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            otpEditText.setText(substring);
        }
    }

    /**
     * Submits whatever is typed, even an empty field or fewer than six characters.
     */
    public final void submitCode() {
        String obj;
        Editable text = this.dialog.getOtpEditText().getText();
        if (text == null || (obj = text.toString()) == null) {
            return;
        }
        OtpPresenter otpPresenter = this.presenter;
        // Cleared so that a repeated request after this answer shows the incorrect-code error.
        otpPresenter.awaitingCode = false;
        // Completes the pending OTP request with the entered code
        AuthRequest authRequest = otpPresenter.authState.getValue();
        // Null when no OTP request is pending, in which case the typed code is not sent.
        if (authRequest != null) {
            authRequest.setResult(obj);
        }
    }
}
