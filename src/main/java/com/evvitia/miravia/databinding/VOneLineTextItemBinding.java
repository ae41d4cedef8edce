/*
 * Implements ViewBinding for a layout whose root is a single TextView, which getRoot returns as
 * the only view held.
 */
package com.evvitia.miravia.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VOneLineTextItemBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
