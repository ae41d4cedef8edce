/*
 * Holds a target view and an animator; updateView writes params into a non-null view and then
 * refreshes it.
 */
package com.evvitia.lib_util.ui.animator;

import android.database.DataSetObserver;

public class AnimationViewHelper extends DataSetObserver {

    IAnimationView view;
    Animator animator;

    /**
     * Update view with params
     */
    final void updateView(IAnimationView view, ViewParams params) {
        if (view != null) {
            view.applyParams(params);
            view.refresh();
        }
    }
}
