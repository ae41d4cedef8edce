/*
 * Binds a ConstraintLayout task row with a barrier, a divider, two icons, a ProgressBar and six
 * TextViews. bind tries eleven IDs, given as integer literals, in a fixed order. It stops at the
 * first one no descendant carries and reports that ID's resource name. Only after all eleven are
 * found is the root cast and the binding built. The divider is typed as a plain View, so any view
 * kind under its ID passes, while the other lookups must find the exact widget type or fail on
 * assignment.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VOperationTaskItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper widget; it is looked up like the others and must be present for
     * bind to succeed.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Typed as View, so the lookup imposes no widget type on the divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    private VOperationTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                      @NonNull View divider, @NonNull ImageView firstIcon,
                                      @NonNull ImageView secondIcon, @NonNull ProgressBar progressBar,
                                      @NonNull TextView firstText, @NonNull TextView secondText,
                                      @NonNull TextView thirdText, @NonNull TextView fourthText,
                                      @NonNull TextView fifthText, @NonNull TextView sixthText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.divider = divider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VOperationTaskItemBinding bind(@NonNull View rootView) {
        // The lookups run in ascending ID order, so when several views are absent only the one
        // with the smallest ID is named.
        int id;
        missingId: {
            // The literals are compared as written with the inflated views' IDs, so they must
            // match the resource table the layout was built against or the lookups return null.
            id = 2131361925;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131362059;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362201;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = 2131362202;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = 2131362370;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The six text lookups follow one another, and each fills only the slot whose ID
            // matches exactly; a non-TextView under one of these IDs throws ClassCastException on
            // assignment.
            id = 2131362583;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362584;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131362585;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131362601;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131362603;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131362604;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // The argument order must follow the constructor's twelve parameters; the two icons
            // and the six TextViews share types, so swapping two of them would compile and attach
            // the wrong views.
            return new VOperationTaskItemBinding((ConstraintLayout) rootView, barrier, divider,
                    firstIcon, secondIcon, progressBar, firstText, secondText, thirdText, fourthText,
                    fifthText, sixthText);
        }
        // Converts the ID kept from the failed lookup into its resource name, so the message
        // identifies which of the eleven views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
