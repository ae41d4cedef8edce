/*
 * Holds a nested ContentBinding, a CoordinatorLayout and a ViewPager2 passed in by the caller.
 * Nothing is looked up or checked, and no field carries a null annotation.
 */
package app.viewbinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import c1.a_2;

public final class PagerBinding implements a_2 {

    public final ContentBinding contentMain;
    public final CoordinatorLayout coordinatorMain;
    public final ViewPager2 viewpagerMain;

    public PagerBinding(ContentBinding contentMain,
                                CoordinatorLayout coordinatorMain,
                                ViewPager2 viewpagerMain) {
        this.contentMain = contentMain;
        this.coordinatorMain = coordinatorMain;
        this.viewpagerMain = viewpagerMain;
    }
}
