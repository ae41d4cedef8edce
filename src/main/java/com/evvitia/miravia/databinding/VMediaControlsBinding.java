package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of one media controls layout, looked up once so callers need no repeated
 * findViewById calls.
 */
public final class VMediaControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final ImageButton fourthButton;

    private VMediaControlsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageButton firstButton,
                                  @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton,
                                  @NonNull ImageButton fourthButton) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Binds an inflated layout whose root must be a ConstraintLayout. Children are looked up in
     * field order, and the first missing one ends the search.
     */
    @NonNull
    public static VMediaControlsBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup tried last, so the error below names the view that was
        // missing.
        int id;
        missingId: {
            id = 2131362262;
            // findChildViewById returns null when rootView is not a ViewGroup, so a leaf root also
            // ends in the missing-view error.
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = 2131362322;
            ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131362354;
            ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131362361;
            ImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = 2131362369;
            ImageButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            // The cast runs only after every child is found, and a root of another type throws
            // ClassCastException here.
            return new VMediaControlsBinding((ConstraintLayout) rootView, progressIndicator,
                    firstButton, secondButton, thirdButton, fourthButton);
        }
        // Reached only through a break, which means one child lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
