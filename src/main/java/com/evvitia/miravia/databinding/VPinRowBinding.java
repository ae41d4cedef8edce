/*
 * Binds a ConstraintLayout row to four TextViews looked up by integer literal IDs, and also
 * exposes the root a second time as layout. bind casts the root before any lookup, so a root of
 * the wrong type fails at once with ClassCastException instead of after the child checks. It then
 * finds the four labels in order, throwing with the resource name of the first absent one. Finally
 * it passes the root twice to the constructor.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VPinRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the private rootView; both come from the one argument to bind.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private VPinRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
                           @NonNull TextView firstText, @NonNull TextView secondText,
                           @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VPinRowBinding bind(@NonNull View rootView) {
        // Cast first: a root that is not a ConstraintLayout throws here, before any ID is checked.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        int id;
        missingId: {
            // The literals must equal the IDs on the inflated children; a mismatch makes the
            // lookup return null and bind throw.
            id = 2131362132;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362335;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131362541;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131362608;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // Repeats the earlier cast on the same object, so it cannot fail at this point; all
            // four TextView arguments share one type, so their order must follow the constructor.
            return new VPinRowBinding((ConstraintLayout) rootView, layout, firstText, secondText,
                    thirdText, fourthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
