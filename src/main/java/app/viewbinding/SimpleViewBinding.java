/*
 * Wraps only a root view, which getRoot returns unchanged.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleViewBinding implements ViewBinding {
    public final View rootView;

    public SimpleViewBinding(View view) {
        this.rootView = view;
    }

    /**
     * The button argument is not stored; only the ConstraintLayout becomes the root.
     */
    public SimpleViewBinding(Button button, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
