/*
 * Key listener that feeds hardware key presses into an OTP dialog's controller: digit keys append
 * a digit, the delete key removes one, and the back key's release is swallowed.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.evvitia.filesystems.user.otp.OtpView;
import com.evvitia.miravia.user.otp.OtpDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final ComposedDialog owner;

    public DialogKeyListener(ComposedDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (kind) {
            default:
                // Every kind takes this branch, so the owner must be an OtpDialog. With no
                // controller the key is left unhandled.
                OtpView otpController = ((OtpDialog) owner).getOtpController();
                if (otpController != null) {
                    KeyEvent event2 = event;
                    int action = event2.getAction();
                    if (action != KeyEvent.ACTION_DOWN) {
                        // The release of the back key is consumed.
                        if (keyCode != KeyEvent.KEYCODE_BACK || event2.getAction() != KeyEvent.ACTION_UP) {
                            return false;
                        }
                    } else {
                        // Only the key-down event edits the code, so each press changes it once
                        // and not again on release.
                        switch (event2.getKeyCode()) {
                            case KeyEvent.KEYCODE_DEL:
                                otpController.deleteDigit();
                                return true;
                            case KeyEvent.KEYCODE_0:
                            case KeyEvent.KEYCODE_1:
                            case KeyEvent.KEYCODE_2:
                            case KeyEvent.KEYCODE_3:
                            case KeyEvent.KEYCODE_4:
                            case KeyEvent.KEYCODE_5:
                            case KeyEvent.KEYCODE_6:
                            case KeyEvent.KEYCODE_7:
                            case KeyEvent.KEYCODE_8:
                            case KeyEvent.KEYCODE_9:
                                // getNumber gives the digit the key shows, so KEYCODE_7 appends
                                // "7".
                                otpController.appendDigit(String.valueOf(event2.getNumber()));
                                return true;
                        }
                        // Other keys, including the back key's ACTION_DOWN, pass through
                        // unhandled.
                        return false;
                    }
                    // Reached only for the back key's ACTION_UP.
                    return true;
                }
                return false;
        }
    }
}
