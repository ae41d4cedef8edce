/*
 * Forwards text edits from afterTextChanged only; the other two callbacks are empty. Kind 0 passes
 * String.valueOf(editable) to a callback, kind 1 passes the text with null turned into an empty
 * string, and any other kind submits an OtpView's code.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.evvitia.filesystems.user.otp.OtpView;

import kotlin.jvm.functions.Function1;

public final class TextWatcherAdapter implements TextWatcher {
    // Selects which of the merged watcher bodies this instance runs.
    public final int kind;
    public final Object target;

    public TextWatcherAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            // A null editable reaches the callback as the string "null" here, unlike kind 1.
            case 0:
                ((Function1) this.target).invoke(String.valueOf(editable));
                return;
            case 1:
                Function1 function1 = (Function1) this.target;
                String text = editable == null ? "" : editable.toString();
                if (text == null) {
                    text = "";
                }
                function1.invoke(text);
                return;
            default:
                // A null editable counts as length 0; the submit fires on each change while the
                // length is 6 or more, so typing a seventh character submits again.
                if ((editable != null ? editable.length() : 0) >= 6) {
                    ((OtpView) this.target).submitCode();
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
