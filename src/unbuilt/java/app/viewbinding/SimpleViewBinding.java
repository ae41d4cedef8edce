package app.viewbinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class SimpleViewBinding implements Binding {
    public final View rootView;

    public SimpleViewBinding(View view) {
        this.rootView = view;
    }

    /**
     * Keeps only the root; the button is accepted but dropped.
     */
    public SimpleViewBinding(Button button, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }
}
