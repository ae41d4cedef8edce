/*
 * Implements ViewBinding with only a RelativeLayout root returned by getRoot, with no child fields
 * and no bind or inflate method.
 */
package com.evvitia.miravia.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MiraViaWidgetBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
