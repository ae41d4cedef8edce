/*
 * Binds a ConstraintLayout playlist row to its artist and song TextViews and its cover ImageView,
 * and exposes the root again as layout. bind finds artistName, casts the root, then finds
 * imageCover and songName. It throws with the resource name of the first ID it cannot find.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvitia.miravia.R;

public final class VPlaylistItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView artistName;

    /**
     * Holds the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final TextView songName;

    private VPlaylistItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView artistName,
                                 @NonNull ConstraintLayout layout, @NonNull ImageView imageCover,
                                 @NonNull TextView songName) {
        this.rootView = rootView;
        this.artistName = artistName;
        this.layout = layout;
        this.imageCover = imageCover;
        this.songName = songName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VPlaylistItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being tried, so the error after the block names the view that was absent.
        int id;
        missingId: {
            id = R.id.artistName;
            TextView artistName = ViewBindings.findChildViewById(rootView, id);
            if (artistName == null) {
                break missingId;
            }

            // The cast sits between lookups, so a missing artistName is reported first and a wrong
            // root type shows up only after it is found.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // Same ID as imageCover in VPlaylistCoverBinding.
            id = R.id.imageCover;
            ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.songName;
            // artistName and songName are both TextViews; a view of another type under either ID
            // fails the assignment cast.
            TextView songName = ViewBindings.findChildViewById(rootView, id);
            if (songName == null) {
                break missingId;
            }

            // Argument order must match the constructor, which takes artistName before layout.
            return new VPlaylistItemBinding((ConstraintLayout) rootView, artistName, layout, imageCover,
                    songName);
        }
        // If songName alone is absent, id is R.id.songName here and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
