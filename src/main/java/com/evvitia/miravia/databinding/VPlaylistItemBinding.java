package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one playlist item, where layout is the root ConstraintLayout itself.
 */
public final class VPlaylistItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView countText;

    private VPlaylistItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                 @NonNull ConstraintLayout layout, @NonNull ImageView coverImage,
                                 @NonNull TextView countText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.layout = layout;
        this.coverImage = coverImage;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VPlaylistItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131361910;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast sits between lookups, so a missing titleText is reported first and a wrong
            // root type shows up only after it is found.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // Same ID as coverImage in VPlaylistCoverBinding.
            id = 2131362177;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131362459;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Argument order must match the constructor, which takes titleText before layout.
            return new VPlaylistItemBinding((ConstraintLayout) rootView, titleText, layout, coverImage,
                    countText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
