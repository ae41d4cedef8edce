/*
 * Callback for scroll changes that receives the view and its new and previous offsets.
 */
package com.evvitia.miravia;

public interface GSObservableScrollViewListener
{
	void onScrollChanged( GSObservableScrollView scrollView,
						   int x, int y, int oldx, int oldy );
}
