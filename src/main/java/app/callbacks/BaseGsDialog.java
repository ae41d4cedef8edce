/*
 * Dialog fragment base: onKeyDown consumes no key by default, and each subclass must supply its
 * dialog tag.
 */
package app.callbacks;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class BaseGsDialog extends AppCompatDialogFragment {

    private static final String TAG = "BaseGSDialog";

    public boolean onKeyDown(KeyEvent event) {
        return false;
    }

    public abstract String getDialogTag();
}
