/*
 * A View that forwards each size change to one optional SizeChangeListener after the View's own
 * handling; setListener replaces any earlier listener, and null turns forwarding off.
 */
package com.evvitia.lib_util.ui;

import app.view.SizeChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SizeChangedObservableView extends View {

    public SizeChangeListener listener;

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reading the field into a local keeps the null check and the call on the same reference.
        SizeChangeListener sizeChangeListener = this.listener;
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(this, w, h, oldw, oldh);
        }
    }

    public void setListener(SizeChangeListener sizeChangeListener) {
        this.listener = sizeChangeListener;
    }

    public SizeChangedObservableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
