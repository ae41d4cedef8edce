/*
 * Wraps a LinearLayout root with no child lookups, exposing it both through getRoot and as
 * progressLayout.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class VProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout progressLayout;

    private VProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressLayout) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VProgressBinding bind(@NonNull View rootView) {
        // A null argument throws NullPointerException with the message "rootView" before the cast.
        Objects.requireNonNull(rootView, "rootView");

        // Any LinearLayout is accepted and becomes progressLayout as the same object as the root;
        // another view type throws ClassCastException here.
        LinearLayout progressLayout = (LinearLayout) rootView;

        return new VProgressBinding((LinearLayout) rootView, progressLayout);
    }
}
