/*
 * Groups three buttons that the caller finds and passes in. getRoot returns the parent of
 * protocolInfoButton at call time, or null while that button has no parent.
 */
package app.viewbinding;

import android.widget.Button;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final Button protocolInfoButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button connectButton;

    public ButtonRowBinding(@NonNull Button protocolInfoButton,
                            @NonNull Button cancelButton,
                            @NonNull Button connectButton) {
        this.protocolInfoButton = protocolInfoButton;
        this.cancelButton = cancelButton;
        this.connectButton = connectButton;
    }


    @Override
    public android.view.View getRoot() {
        return (android.view.View) protocolInfoButton.getParent();
    }
}
