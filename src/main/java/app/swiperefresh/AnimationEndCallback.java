/*
 * Callback with one method, run from SwipeRefreshAnimationListener.onAnimationEnd.
 */
package app.swiperefresh;

public interface AnimationEndCallback {
    void onRefresh();
}
