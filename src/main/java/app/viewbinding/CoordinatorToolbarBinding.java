/*
 * Binds a screen whose ConstraintLayout root holds a CoordinatorLayout, a fragment container and a
 * top toolbar. bind checks the three children in that order and keeps the root, the coordinator
 * and the toolbar; the fragment container must exist but is not kept.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.resources4.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorToolbarBinding implements ViewBinding {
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

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** ThemedToolbarActivity's a_navigable; throws NullPointerException naming the first missing view. */
    @NonNull
    public static CoordinatorToolbarBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so the one throw after the nested ifs names the id
        // that was missing. With clBottom found and fcv missing, it names fcv.
        int id = ViewIds.clBottom;
        View bottom = ViewBindings.findChildViewById(root, id);
        if (bottom != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottom;
            // The root cast comes after clBottom is found, so a wrong root type throws
            // ClassCastException only once that child exists.
            ConstraintLayout constraintLayout = (ConstraintLayout) root;
            id = ViewIds.fcv;
            View container = ViewBindings.findChildViewById(root, id);
            if (container != null) {
                // The cast only checks the container's type; the result is dropped.
                FragmentContainerView fragmentContainerView = (FragmentContainerView) container;
                id = ViewIds.topAppBar;
                View topAppBar = ViewBindings.findChildViewById(root, id);
                if (topAppBar != null) {
                    return new CoordinatorToolbarBinding(constraintLayout, coordinatorLayout, (MaterialToolbar) topAppBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
