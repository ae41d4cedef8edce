/*
 * Exposes a LinearLayout through getRoot as the root view of a view binding, with no child views
 * bound.
 */
package com.evvitia.miravia.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DPickDocumentRootBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
