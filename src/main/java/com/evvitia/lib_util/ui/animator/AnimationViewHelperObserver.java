package com.evvitia.lib_util.ui.animator;

import android.database.DataSetObserver;

/**
 * Observer that updates the helper's view with the animator's current params
 */

class AnimationViewHelperObserver extends DataSetObserver{
    AnimationViewHelper helper;

    @Override
    public void onChanged(){
        // Change and invalidation both redraw. helper and helper.animator must be non-null before
        // any notification.
        helper.updateView(helper.view, helper.animator.getParams());
    }

    @Override
    public void onInvalidated() {
        helper.updateView(helper.view, helper.animator.getParams());
    }
}
