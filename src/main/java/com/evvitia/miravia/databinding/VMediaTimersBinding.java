package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the two text views of a media timers layout, rooted in a ConstraintLayout.
 */
public final class VMediaTimersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    private VMediaTimersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView,
                                @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Throws NullPointerException naming the first text view ID not found under rootView, and the
     * second is not looked up then.
     */
    @NonNull
    public static VMediaTimersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362261;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = 2131362265;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when both
            // children exist.
            return new VMediaTimersBinding((ConstraintLayout) rootView, firstTextView, secondTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
