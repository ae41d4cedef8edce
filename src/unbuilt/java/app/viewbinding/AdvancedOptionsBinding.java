package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import c1.a_2;
import app.resources4.ViewIds;

/**
 * Two factories share this type: bindAdvanced expects a LinearLayout root and bindHeader a
 * ConstraintLayout root.
 */
public final class AdvancedOptionsBinding implements a_2 {
    @NonNull public final ImageButton imageButton;
    @NonNull public final TextView textView;

    public AdvancedOptionsBinding(@NonNull ImageButton imageButton,
                                  @NonNull TextView textView) {
        this.imageButton = imageButton;
        this.textView = textView;
    }

    @NonNull
    public static AdvancedOptionsBinding bindAdvanced(@NonNull View rootView) {
        int id = ViewIds.ibAdvancedOptions;
        ImageButton ibAdvancedOptions = (ImageButton) com.bumptech.glide.c_2.h(rootView, id);
        if (ibAdvancedOptions == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.tvAdvancedOptions;
        TextView tvAdvancedOptions = (TextView) com.bumptech.glide.c_2.h(rootView, id);
        if (tvAdvancedOptions == null) {
            throw missingId(rootView, id);
        }

        // the root has to be a LinearLayout, although it is not kept
        LinearLayout rootLayout = (LinearLayout) rootView;
        return new AdvancedOptionsBinding(ibAdvancedOptions, tvAdvancedOptions
        );
    }

    /**
     * Stores the arrow in imageButton and the email text in textView. ivLogo must exist but is not
     * kept.
     */
    @NonNull
    public static AdvancedOptionsBinding bindHeader(@NonNull View rootView) {
        int id = ViewIds.ivArrow;
        // The arrow is cast to ImageButton, so the layout needs an ImageButton or a subclass of it
        // there. A plain ImageView throws ClassCastException.
        ImageButton arrowButton = (ImageButton) com.bumptech.glide.c_2.h(rootView, id);
        if (arrowButton == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.ivLogo;
        if ((ImageView) com.bumptech.glide.c_2.h(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.tvEmail;
        TextView emailText = (TextView) com.bumptech.glide.c_2.h(rootView, id);
        if (emailText == null) {
            throw missingId(rootView, id);
        }

        // the root has to be a ConstraintLayout, although it is not kept
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        return new AdvancedOptionsBinding(arrowButton, emailText);
    }

    @NonNull
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
