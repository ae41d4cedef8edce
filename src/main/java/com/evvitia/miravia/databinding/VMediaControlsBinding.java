/*
 * Binds an already inflated ConstraintLayout to its circular progress indicator and four image
 * buttons, so callers can reach them as fields. The static bind looks up each child by resource ID
 * in a fixed order. It stops at the first ID it cannot find and throws with that ID's resource
 * name. Only when all five are found does it cast the root and build the instance through the
 * private constructor, which stores the references as given.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvitia.miravia.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class VMediaControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator mediaProgress;

    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton pauseButton;

    @NonNull
    public final ImageButton nextButton;

    private VMediaControlsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull CircularProgressIndicator mediaProgress, @NonNull ImageButton prevButton,
                                  @NonNull ImageButton playButton, @NonNull ImageButton pauseButton,
                                  @NonNull ImageButton nextButton) {
        this.rootView = rootView;
        this.mediaProgress = mediaProgress;
        this.prevButton = prevButton;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VMediaControlsBinding bind(@NonNull View rootView) {
        // Holds the ID being tried, so after a break it still names the view that could not be
        // found.
        int id;
        missingId: {
            id = R.id.mediaProgress;
            // Searches the root's descendants and returns null when the ID is absent; a view of
            // another type under this ID makes the assignment throw ClassCastException instead.
            CircularProgressIndicator mediaProgress = ViewBindings.findChildViewById(rootView, id);
            if (mediaProgress == null) {
                break missingId;
            }

            id = R.id.prevButton;
            ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.pauseButton;
            ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.nextButton;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups pass, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new VMediaControlsBinding((ConstraintLayout) rootView, mediaProgress,
                    prevButton, playButton, pauseButton, nextButton);
        }
        // Reached only through a break; if prevButton alone is absent, id still holds
        // R.id.prevButton and the message ends in "<package>:id/prevButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
