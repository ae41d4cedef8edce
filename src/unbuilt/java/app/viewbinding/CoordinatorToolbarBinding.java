package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import c1.a_2;

/**
 * Holds the ConstraintLayout root, a CoordinatorLayout and a MaterialToolbar. All are final and
 * set only by this constructor.
 */
public final class CoordinatorToolbarBinding implements a_2 {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final CoordinatorLayout coordinator;


    @NonNull public final MaterialToolbar toolbar;

    public CoordinatorToolbarBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull CoordinatorLayout coordinator,
                                     @NonNull MaterialToolbar toolbar) {

        this.rootLayout = rootLayout;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

}
