/*
 * Binds a FrameLayout cover view to its ImageView, exposing the root both through getRoot and as
 * frameLayout. The root is cast before the single lookup, so a wrong root type fails before the
 * image ID is checked. A missing image throws with the resource name of R.id.imageCover.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvitia.miravia.R;

public final class VPlaylistCoverBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same FrameLayout as rootView.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView coverImage;

    private VPlaylistCoverBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
                                  @NonNull ImageView coverImage) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VPlaylistCoverBinding bind(@NonNull View rootView) {
        FrameLayout frameLayout = (FrameLayout) rootView;

        int id;
        missingId: {
            id = R.id.imageCover;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // The second cast is on the object already cast above, so only the image lookup can
            // stop bind once this line is reached.
            return new VPlaylistCoverBinding((FrameLayout) rootView, frameLayout, coverImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
