/*
 * Binds a ConstraintLayout row holding an icon, two text lines and a ProgressBar, looking the
 * children up through ViewIds constants. bind walks the four IDs in order, leaves the labeled
 * block on the first one not found and reports its resource name in a NullPointerException.
 * Otherwise it casts the root and stores the views. Field names differ from ID names: ivIcon fills
 * iconImage, tvTitle fills titleText and tvSubtitle fills detailText.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

public final class VMemoryPartitionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ProgressBar progressBar;

    private VMemoryPartitionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
                                        @NonNull TextView titleText, @NonNull TextView detailText,
                                        @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.detailText = detailText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VMemoryPartitionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The IDs come from ViewIds, so the inflated layout must carry these same ID values or
            // each lookup returns null.
            id = ViewIds.ivIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.tvSubtitle;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            // A view under progressBar that is not a ProgressBar fails the assignment cast rather
            // than producing the missing-view error.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a wrong root type surfaces
            // last.
            return new VMemoryPartitionItemBinding((ConstraintLayout) rootView, iconImage, titleText,
                    detailText, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
