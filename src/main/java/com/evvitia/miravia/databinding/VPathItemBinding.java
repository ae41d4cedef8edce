/*
 * Binds a LinearLayout row to an icon and a label, found through fully qualified ViewIds
 * constants. bind looks up the icon first and then the label, throwing with the resource name of
 * the first missing ID. It casts the root to LinearLayout only once both are found.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VPathItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    private VPathItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
                             @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VPathItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The chevronImageView ID fills iconImage and titleTextView fills labelText, so layout
            // edits must keep both IDs on those widget types.
            id = app.resources4.ViewIds.chevronImageView;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = app.resources4.ViewIds.titleTextView;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both
            // children were already found.
            return new VPathItemBinding((LinearLayout) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
