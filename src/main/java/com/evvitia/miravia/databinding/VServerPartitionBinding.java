/*
 * Binds a ConstraintLayout to three TextViews looked up by integer literal IDs. bind tries them in
 * order and breaks out of the labeled block on the first ID no descendant carries. It turns that
 * ID into a resource name for the thrown NullPointerException. With all three found, it casts the
 * root and builds the binding.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VServerPartitionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private VServerPartitionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
                                    @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VServerPartitionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each literal must equal an ID on the inflated layout; otherwise the lookup returns
            // null and bind throws.
            id = 2131362589;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362590;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // A view of another type under this ID makes the assignment throw ClassCastException,
            // not the missing-view error.
            id = 2131362594;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // All three fields are TextViews, so their order in this call must follow the
            // constructor or the labels get swapped without a compile error.
            return new VServerPartitionBinding((ConstraintLayout) rootView, firstText, secondText,
                    thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
