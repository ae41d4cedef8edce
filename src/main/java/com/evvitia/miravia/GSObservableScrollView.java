/*
 * Extends ScrollView so that each change in scroll position is passed to one optional listener
 * after the base class has handled it. setScrollViewListener replaces that listener, and passing
 * null stops the callbacks.
 */
package com.evvitia.miravia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class GSObservableScrollView extends ScrollView
{
	private GSObservableScrollViewListener scrollListener = null;

	public GSObservableScrollView( Context context )
	{
		super( context );
	}

	public GSObservableScrollView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public GSObservableScrollView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
	}

	public void setScrollViewListener( GSObservableScrollViewListener scrollViewListener )
	{
		this.scrollListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged( int x, int y, int oldx, int oldy )
	{
		super.onScrollChanged( x, y, oldx, oldy );
		if( scrollListener != null )
		{
			scrollListener.onScrollChanged( this, x, y, oldx, oldy );
		}
	}
}
