/*
 * Animates a view's height frame by frame, writing into the view's existing LayoutParams and
 * requesting layout. The start height is read from the view in the constructor, so the view should
 * already be laid out at that point. Mode 0 grows the height linearly toward targetHeight; any
 * other mode shrinks it to zero and ignores targetHeight. Each frame also reports the interpolated
 * time to an optional listener.
 */
package com.evvitia.lib_util.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that allows expansion and collapse of the content of an arbitrary view
 */
public class PopupAnimation extends Animation {

    private OnResultListener<Float> listener;
    private boolean finished;
    private View view;
    private int mode; // 0 expand, otherwise collapse
    private int startHeight;
    private int targetHeight;

    private ViewGroup.LayoutParams layoutParams;

    /** Expands (mode 0) the view from its current height to targetHeight, or collapses it. */
    public PopupAnimation(View view, int mode, int targetHeight, OnResultListener<Float> listener) {
        this.view = view;
        this.mode = mode;
        this.targetHeight = targetHeight;
        this.listener = listener;
        this.layoutParams = view.getLayoutParams();
        this.startHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (!finished) {

            if (listener != null)
                listener.onResult(interpolatedTime);

            if (interpolatedTime <= 1.0f) {
                // For example, expanding from 100 to 300 at time 0.5 gives 100 + 100 = 200, and
                // collapsing from 200 at time 0.25 gives 150.
                if (mode == 0)  // expand
                    layoutParams.height = startHeight + (int) ((targetHeight-startHeight)*interpolatedTime);
                else            // collapse
                    layoutParams.height = (int) (startHeight * (1 - interpolatedTime));
                view.requestLayout();
            }
            else {
                // Past time 1, an expanded view switches to WRAP_CONTENT, while a collapsed view
                // is hidden with GONE.
                if (mode == 0) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.requestLayout();
                }
                else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
