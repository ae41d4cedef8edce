/*
 * Turns window insets into padding on the toolbar and coordinator of a ThemedToolbarActivity. It
 * is registered on that activity's root layout, and each inset dispatch rewrites both paddings.
 */
package com.evvitia.miravia.ui;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final ThemedToolbarActivity activity;

    public InsetsListener(ThemedToolbarActivity themedToolbarActivity) {
        this.activity = themedToolbarActivity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insetValues = windowInsets.getInsets(519);
        ThemedToolbarActivity themedToolbarActivity = this.activity;
        // Padding is set to the inset, not added to it, so repeated dispatches don't pile up. A
        // top inset of 80 px gives the toolbar a top padding of exactly 80, and its other sides
        // keep their values.
        themedToolbarActivity.getBinding().toolbar.setPadding(themedToolbarActivity.getBinding().toolbar.getPaddingLeft(), insetValues.top, themedToolbarActivity.getBinding().toolbar.getPaddingRight(), themedToolbarActivity.getBinding().toolbar.getPaddingBottom());
        themedToolbarActivity.getBinding().coordinator.setPadding(themedToolbarActivity.getBinding().coordinator.getPaddingLeft(), themedToolbarActivity.getBinding().coordinator.getPaddingTop(), themedToolbarActivity.getBinding().coordinator.getPaddingRight(), insetValues.bottom);
        // The insets are returned unconsumed, so other views still receive them.
        return windowInsets;
    }
}
