/*
 * Holds a nested ContentBinding, a CoordinatorLayout and a RecyclerView passed in by the caller.
 * Nothing is looked up or checked here, and nothing rejects null.
 */
package app.viewbinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import c1.a_2;

public final class CoordinatorListBinding implements a_2 {

    public final ContentBinding contentMain;
    public final CoordinatorLayout coordinatorMain;
    public final RecyclerView rvFrame;

    public CoordinatorListBinding(ContentBinding contentMain,
                                                 CoordinatorLayout coordinatorMain,
                                                 RecyclerView rvFrame) {
        this.contentMain = contentMain;
        this.coordinatorMain = coordinatorMain;
        this.rvFrame = rvFrame;
    }

}
