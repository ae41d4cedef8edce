/*
 * Binds the main screen: a ConstraintLayout root holding a CoordinatorLayout clBottom with its own
 * bottom bar and centred button, a fragment container, an included ButtonImageBinding layout, a
 * bottom navigation view and a top toolbar. bind walks them in that order through nested ifs. It
 * builds the bottom bar's ToolbarButtonBinding first, then the ButtonImageBinding from ilUpdate's
 * view, and gives up at the first view missing. A missing view is reported through the resources
 * of the view that was searched: clBottom for the bar and its button, the root for the rest.
 */
package app.viewbinding;

import androidx.fragment.app.FragmentContainerView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.widget.Button;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * Built from the bar (bab) and the button (btCenteredAction) found inside clBottom, not
     * directly inside the root.
     */
    @NonNull
    public final ToolbarButtonBinding mainBottomNav;

    /**
     * Bound from the ilUpdate view by ButtonImageBinding.bind.
     */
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

    /** Binds the screen's views under root; throws NullPointerException naming the first required view that is missing. */
    public static MainScreenBinding bind(View root) {
        int id = ViewIds.clBottom;
        View bottom = ViewBindings.findChildViewById(root, id);
        // Leaving this block reports the missing view by its id in the root view.
        missingInRoot: {
            if (bottom != null) {
                // bottomId tracks lookups inside clBottom separately from id. A failure there
                // names bab or btCenteredAction and is raised through bottom's resources by the
                // throw after this if.
                int bottomId = ViewIds.bab;
                MaterialToolbar bottomBar = (MaterialToolbar) ViewBindings.findChildViewById(bottom, bottomId);
                if (bottomBar != null) {
                    bottomId = ViewIds.btCenteredAction;
                    Button centeredAction = (Button) ViewBindings.findChildViewById(bottom, bottomId);
                    if (centeredAction != null) {
                        // clBottom is cast to CoordinatorLayout only after both of its children
                        // are found; the cast result is not stored.
                        CoordinatorLayout bottomLayout = (CoordinatorLayout) bottom;
                        ToolbarButtonBinding toolbarButtonBinding = new ToolbarButtonBinding(bottomBar, centeredAction);
                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        id = ViewIds.fcv;
                        // The fragment container only has to exist; it is not kept.
                        if ((FragmentContainerView) ViewBindings.findChildViewById(root, id) != null) {
                            id = ViewIds.ilUpdate;
                            View update = ViewBindings.findChildViewById(root, id);
                            if (update != null) {
                                ButtonImageBinding buttonImageBinding = ButtonImageBinding.bind(update);
                                id = ViewIds.nvBottom;
                                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(root, id);
                                if (bottomNavigationView != null) {
                                    id = ViewIds.topAppBar;
                                    MaterialToolbar topAppBar = (MaterialToolbar) ViewBindings.findChildViewById(root, id);
                                    if (topAppBar != null) {
                                        return new MainScreenBinding(constraintLayout, toolbarButtonBinding, buttonImageBinding, bottomNavigationView, topAppBar);
                                    }
                                }
                            }
                        }
                        // Reached when any root-level view from fcv onward is missing, and id then
                        // names it. For example, id is nvBottom when fcv and ilUpdate were found.
                        break missingInRoot;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(bottom.getResources().getResourceName(bottomId)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
