/*
 * Binds a LinearLayout server row to a name label, an icon and an address label, using fully
 * qualified R.id references. bind looks up the name, icon and address in that order and throws a
 * NullPointerException naming the first ID not found. Once all three are found, it casts the root
 * to LinearLayout and stores the views.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VRemoteServerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView addressText;

    private VRemoteServerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
                                     @NonNull ImageView iconImage, @NonNull TextView addressText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.addressText = addressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VRemoteServerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The IDs use snake_case resource names (name_text, icon_image, address_text), which
            // differ from the camelCase fields they fill.
            id = com.evvitia.miravia.R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = com.evvitia.miravia.R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = com.evvitia.miravia.R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            // nameText and addressText are both TextViews, so swapping them here would still
            // compile but show each text in the other's view.
            return new VRemoteServerItemBinding((LinearLayout) rootView, nameText, iconImage,
                    addressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
