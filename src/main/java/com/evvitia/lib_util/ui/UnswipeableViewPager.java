/*
 * ViewPager whose touch paging can be switched off: while pagingEnabled is false, both touch hooks
 * return false without calling super, so swipes neither get intercepted nor scroll pages. Paging
 * starts enabled.
 */
package com.evvitia.lib_util.ui;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UnswipeableViewPager extends ViewPager {
	public UnswipeableViewPager(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		pagingEnabled = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		return pagingEnabled && super.onTouchEvent(motionEvent);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		return pagingEnabled && super.onInterceptTouchEvent(motionEvent);
	}

	public void setPagingEnable(boolean state) {
		pagingEnabled = state;
	}

	private boolean pagingEnabled;
}
