/*
 * Binds a ConstraintLayout root to two time labels, the current-time and total-time TextViews.
 * bind finds the current-time label first and then the total-time one, throwing on the first ID it
 * cannot find, and casts the root only when both exist.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvitia.miravia.R;

public final class VMediaTimersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView mediaCurrentTime;

    @NonNull
    public final TextView mediaTotalTime;

    private VMediaTimersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mediaCurrentTime,
                                @NonNull TextView mediaTotalTime) {
        this.rootView = rootView;
        this.mediaCurrentTime = mediaCurrentTime;
        this.mediaTotalTime = mediaTotalTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VMediaTimersBinding bind(@NonNull View rootView) {
        // Keeps the last attempted ID for the error message built after the labeled block.
        int id;
        missingId: {
            id = R.id.mediaCurrentTime;
            TextView mediaCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (mediaCurrentTime == null) {
                break missingId;
            }

            id = R.id.mediaTotalTime;
            TextView mediaTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (mediaTotalTime == null) {
                break missingId;
            }

            return new VMediaTimersBinding((ConstraintLayout) rootView, mediaCurrentTime, mediaTotalTime);
        }
        // If mediaTotalTime alone is absent, id still holds R.id.mediaTotalTime here and that
        // resource name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
