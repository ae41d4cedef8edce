/*
 * Holds a nested NavigationHeader, the ConstraintLayout root and a toolbar, all passed in by the
 * caller. No view is looked up here, and the parameter rootView is stored as rootLayout.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import c1.a_2;

public final class MainToolbarBinding implements a_2 {
    @NonNull
    public final NavigationHeader navigationHeader;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;

    public MainToolbarBinding(@NonNull NavigationHeader navigationHeader,
                              @NonNull ConstraintLayout rootView
            , @NonNull Toolbar toolbar) {

        this.navigationHeader = navigationHeader;
        this.rootLayout = rootView;
        this.toolbar = toolbar;
    }

}
