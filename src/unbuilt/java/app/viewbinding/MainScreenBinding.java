package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import c1.a_2;

public final class MainScreenBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootLayout;


    @NonNull
    public final ToolbarButtonBinding mainBottomNav;

    @NonNull
    public final NavigationBinding mainContent;
    @NonNull
    public final BottomNavigationView navView;
    @NonNull
    public final MaterialToolbar toolbar;


    /**
     * The parameters section and section2 are stored as mainBottomNav (a ToolbarButtonBinding) and
     * mainContent (a NavigationBinding). The root is kept.
     */
    public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarButtonBinding section,
                             @NonNull NavigationBinding section2, @NonNull BottomNavigationView navView, @NonNull MaterialToolbar toolbar) {

        this.rootLayout = rootView;
        this.mainBottomNav = section;
        this.mainContent = section2;
        this.navView = navView;
        this.toolbar = toolbar;
    }

}
