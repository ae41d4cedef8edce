package app.callbacks;

import android.view.KeyEvent;

import compat.CompatDialogFragment;

public abstract class BaseGsDialog extends CompatDialogFragment {

    private static final String TAG = "BaseGSDialog";
    public static final BaseGsDialogCompanion Companion = new BaseGsDialogCompanion();

    /**
     * Returns false by default, so no key is consumed unless a subclass overrides this.
     */
    public boolean onKeyDown(KeyEvent event) {
        return false;
    }

    public abstract String getDialogTag();
}
