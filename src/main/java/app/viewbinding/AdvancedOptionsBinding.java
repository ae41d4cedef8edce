/*
 * Binds one of two layouts into the same root, button and text fields. bindAdvanced takes an
 * options toggle from a LinearLayout root, and bindHeader takes an arrow and an email text from a
 * ConstraintLayout root. Both look their views up one by one and stop at the first missing one,
 * throwing the exception that missingId builds. The root passed in is kept and returned by
 * getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;

public final class AdvancedOptionsBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final ImageButton advancedOptionsButton;
    @NonNull public final TextView advancedOptionsText;

    public AdvancedOptionsBinding(@NonNull View root, @NonNull ImageButton advancedOptionsButton,
                                  @NonNull TextView advancedOptionsText) {
        this.root = root;
        this.advancedOptionsButton = advancedOptionsButton;
        this.advancedOptionsText = advancedOptionsText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AdvancedOptionsBinding bindAdvanced(@NonNull View rootView) {
        // Views are looked up in this order, so when both are missing the message names
        // ibAdvancedOptions. A view of the wrong type throws ClassCastException at its cast
        // instead.
        int id = ViewIds.ibAdvancedOptions;
        ImageButton ibAdvancedOptions = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (ibAdvancedOptions == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.tvAdvancedOptions;
        TextView tvAdvancedOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAdvancedOptions == null) {
            throw missingId(rootView, id);
        }

        // the root has to be a LinearLayout, although it is not kept
        LinearLayout rootLayout = (LinearLayout) rootView;
        return new AdvancedOptionsBinding(rootView, ibAdvancedOptions, tvAdvancedOptions
        );
    }

    /**
     * Stores the arrow in advancedOptionsButton and the email text in advancedOptionsText. ivLogo must exist but is not
     * kept.
     */
    @NonNull
    public static AdvancedOptionsBinding bindHeader(@NonNull View rootView) {
        int id = ViewIds.ivArrow;
        ImageButton arrowButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (arrowButton == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.ivLogo;
        if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.tvEmail;
        TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emailText == null) {
            throw missingId(rootView, id);
        }

        // the root has to be a ConstraintLayout, although it is not kept
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        return new AdvancedOptionsBinding(rootView, arrowButton, emailText);
    }

    /**
     * Returns rather than throws, so callers write throw missingId(...) and each failing branch
     * visibly ends there. getResourceName turns the int id into its full resource name in the
     * package:type/entry form, and throws Resources.NotFoundException for an id it does not know.
     */
    @NonNull
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
