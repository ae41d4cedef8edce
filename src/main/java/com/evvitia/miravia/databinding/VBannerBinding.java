/*
 * Implements ViewBinding with only a ConstraintLayout root returned by getRoot; it has no child
 * fields and no bind or inflate method.
 */
package com.evvitia.miravia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VBannerBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
