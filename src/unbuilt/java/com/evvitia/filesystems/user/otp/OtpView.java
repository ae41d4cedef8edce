package com.evvitia.filesystems.user.otp;

import app.observers.ClickHandler;
import app.observers.ObserverAdapter;

import app.viewbinding.KeypadBinding;
import app.viewbinding.ButtonImageBinding;

import T7.f_2;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.D_2;

import clicks.ClickListener;
import app.ui.TextWatcherAdapter;

import otpsupport.OtpDialogObserver;
import otpsupport.OtpViewCallback;

import sharing.ShareFolderObserver;

import com.evvitia.filesystems.user.auth.AuthRequest;
import com.evvitia.filesystems.user.auth.OtpRequest;
import com.evvitia.miravia.user.otp.OtpDialog;

/**
 * Binds the OTP dialog to its presenter: keypad buttons, code field, submit button and the
 * presenter's event streams.
 */
public final class OtpView {
    public final OtpDialog dialog;
    public final OtpDialog dialogView;
    public final OtpPresenter presenter;

    public OtpView(OtpDialog otpDialog, OtpPresenter otpPresenter) {
        f_2.e("presenter", otpPresenter);
        this.dialog = otpDialog;
        this.presenter = otpPresenter;
        this.dialogView = otpDialog;
        OtpDialog otpDialog2 = this.dialog;
        ButtonImageBinding buttonImageBinding = otpDialog2.binding;
        f_2.b(buttonImageBinding);
        // The child count is read once, so views added to the keypad later get no click handler.
        int childCount = ((ConstraintLayout) ((KeypadBinding) buttonImageBinding.closeImage).rootLayout).getChildCount();
        // Every keypad child gets the same handler, which receives the clicked child.
        for (int i = 0; i < childCount; i++) {
            ButtonImageBinding buttonImageBinding2 = this.dialog.binding;
            f_2.b(buttonImageBinding2);
            View childAt = ((ConstraintLayout) ((KeypadBinding) buttonImageBinding2.closeImage).rootLayout).getChildAt(i);
            childAt.setOnClickListener(new ClickHandler(10, this, childAt));
        }
        otpDialog2.getOtpEditText().addTextChangedListener(new TextWatcherAdapter(2, this));
        ButtonImageBinding buttonImageBinding3 = otpDialog2.binding;
        f_2.b(buttonImageBinding3);
        ((Button) buttonImageBinding3.root).setOnClickListener(new ClickListener(12, this));
        OtpPresenter otpPresenter2 = this.presenter;
        D_2 messageLiveData = otpPresenter2.message;
        OtpDialog otpDialog3 = this.dialogView;
        messageLiveData.e(otpDialog3, new ObserverAdapter(16, new OtpViewCallback(this, 0)));
        otpPresenter2.errorEvent.e(otpDialog3, new ObserverAdapter(16, new OtpView$observeChanges$1$2(1, this, OtpView.class, "setError", "setError(Ljava/lang/String;)V", 0)));
        otpPresenter2.authStateEvent.e(otpDialog3, new ShareFolderObserver(5, this));
        otpPresenter2.password.e(otpDialog3, new ObserverAdapter(16, new OtpViewCallback(this, 1)));
        otpPresenter2.done.e(otpDialog3, new OtpDialogObserver(otpDialog2, 0));
        otpPresenter2.failure.e(otpDialog3, new OtpDialogObserver(otpDialog2, 1));
        otpPresenter2.smsAvailable.e(otpDialog3, new ObserverAdapter(16, new OtpViewCallback(this, 2)));
    }

    public final void appendDigit(String str) {
        ButtonImageBinding buttonImageBinding = this.dialog.binding;
        f_2.b(buttonImageBinding);
        ((AppCompatTextView) ((ButtonImageBinding) buttonImageBinding.updateButton).updateButton).setText("");
        ButtonImageBinding buttonImageBinding2 = this.dialog.binding;
        f_2.b(buttonImageBinding2);
        ((AppCompatTextView) ((ButtonImageBinding) buttonImageBinding2.updateButton).updateButton).setVisibility(4);
        CharSequence text = this.dialog.getOtpEditText().getText();
        // A null text counts as length zero. With five characters entered, a two-character input
        // is dropped whole rather than cut.
        int length = text != null ? text.length() : 0;
        // The entered code is limited to six characters
        if (str.length() + length <= 6) {
            this.dialog.getOtpEditText().setText(((Object) this.dialog.getOtpEditText().getText()) + str);
        }
    }

    public final void deleteDigit() {
        OtpDialog otpDialog = this.dialog;
        Editable text2 = otpDialog.getOtpEditText().getText();
        String obj = text2 == null ? null : text2.toString();
        // Null text is treated as empty, so deleting on an empty field does nothing.
        if (obj == null) {
            obj = "";
        }
        if (obj.length() > 0) {
            TextView otpEditText = otpDialog.getOtpEditText();
            // Removes only the last character, so "1234" becomes "123".
            String substring = obj.substring(0, obj.length() - 1);
            f_2.d("substring(...)", substring);
            otpEditText.setText(substring);
        }
    }

    public final void submitCode() {
        String obj;
        Editable text = this.dialog.getOtpEditText().getText();
        // Nothing is submitted when the field has no text object. An empty string is still
        // submitted.
        if (text == null || (obj = text.toString()) == null) {
            return;
        }
        OtpPresenter otpPresenter = this.presenter;
        otpPresenter.getClass();
        // Cleared before the pending request is completed.
        otpPresenter.awaitingCode = false;
        // Completes the pending OTP request with the entered code
        AuthRequest authRequest = (OtpRequest) otpPresenter.authState.d();
        // With no pending request, the entered code is dropped.
        if (authRequest != null) {
            authRequest.setResult(obj);
        }
    }
}
