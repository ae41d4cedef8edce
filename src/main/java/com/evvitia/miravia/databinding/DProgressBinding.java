/*
 * Wraps a LinearLayout root with no bound children, so bind only checks for null and casts the
 * view.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    private DProgressBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DProgressBinding bind(@NonNull View rootView) {
        // The explicit check yields a NullPointerException naming rootView, since there is no
        // child lookup that would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new DProgressBinding((LinearLayout) rootView);
        }
    }

    @NonNull
    public static DProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup groupRoot, boolean attachToRoot) {
        // groupRoot lends layout parameters only; when attachToRoot is true it must be non-null
        // for addView.
        View view = inflater.inflate(2131558459, groupRoot, false);
        if (attachToRoot) {
            groupRoot.addView(view);
        }

        return bind(view);
    }
}
