package com.evvitia.miravia.ui;

import graphics.InsetValues;

import animation.ApplyInsetsListener;
import animation.InsetsState;

import android.view.View;

/**
 * Keeps toolbar and content clear of system bars. The toolbar's top padding and the coordinator
 * layout's bottom padding follow the insets. All other padding sides are kept as they were.
 */
public final class InsetsListener implements ApplyInsetsListener {
    public final ThemedToolbarActivity activity;

    public InsetsListener(ThemedToolbarActivity themedToolbarActivity) {
        this.activity = themedToolbarActivity;
    }

    @Override
    public final InsetsState onApplyInsets(View view, InsetsState windowInsets) {
        InsetValues insetValues = windowInsets.impl.getInsets(519);
        ThemedToolbarActivity themedToolbarActivity = this.activity;
        themedToolbarActivity.getBinding().toolbar.setPadding(themedToolbarActivity.getBinding().toolbar.getPaddingStart(), insetValues.top, themedToolbarActivity.getBinding().toolbar.getPaddingEnd(), themedToolbarActivity.getBinding().toolbar.getPaddingBottom());
        themedToolbarActivity.getBinding().coordinatorLayout.setPadding(themedToolbarActivity.getBinding().coordinatorLayout.getPaddingStart(), themedToolbarActivity.getBinding().coordinatorLayout.getPaddingTop(), themedToolbarActivity.getBinding().coordinatorLayout.getPaddingEnd(), insetValues.bottom);
        // The insets are returned unchanged, so they keep propagating as received.
        return windowInsets;
    }
}
