/*
 * Implements ViewBinding with only a LinearLayout root returned by getRoot, with no child fields
 * and no bind or inflate method.
 */
package com.evvitia.miravia.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ServiceToastBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
