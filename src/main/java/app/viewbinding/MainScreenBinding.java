package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;


    @NonNull
    public final ToolbarButtonBinding mainBottomNav;

    @NonNull
    public final ButtonImageBinding mainContent;
    @NonNull
    public final BottomNavigationView navView;
    @NonNull
    public final MaterialToolbar toolbar;


    /**
     * The parameters section and section2 are stored as mainBottomNav (a ToolbarButtonBinding) and
     * mainContent (a ButtonImageBinding). The root is kept.
     */
    public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarButtonBinding section,
                             @NonNull ButtonImageBinding section2, @NonNull BottomNavigationView navView, @NonNull MaterialToolbar toolbar) {

        this.rootLayout = rootView;
        this.mainBottomNav = section;
        this.mainContent = section2;
        this.navView = navView;
        this.toolbar = toolbar;
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
