/*
 * Binds two time texts, current and total, found under a ConstraintLayout root in that order, and
 * reports the first missing one by name. No root is kept, so getRoot returns mediaCurrentTime's
 * parent, or null if it has none.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.resources4.ViewIds;

public final class MediaTimeBinding implements ViewBinding {

    public final TextView mediaCurrentTime;
    public final TextView mediaTotalTime;

    public MediaTimeBinding(@NonNull TextView mediaCurrentTime,
                            @NonNull TextView mediaTotalTime) {
        this.mediaCurrentTime = mediaCurrentTime;
        this.mediaTotalTime = mediaTotalTime;
    }


    @NonNull
    public static MediaTimeBinding bind(@NonNull View rootView) {
        int id = ViewIds.mediaCurrentTime;
        TextView mediaCurrentTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (mediaCurrentTime == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.mediaTotalTime;
        TextView mediaTotalTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (mediaTotalTime == null) {
            throw missingId(rootView, id);
        }

        // the root has to be a ConstraintLayout, although it is not kept
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The root is cast only after both texts are found, so a missing text is reported before a
        // wrong root type.
        return new MediaTimeBinding(mediaCurrentTime, mediaTotalTime);
    }

    @NonNull
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }

    @Override
    public android.view.View getRoot() {
        return (android.view.View) mediaCurrentTime.getParent();
    }
}
