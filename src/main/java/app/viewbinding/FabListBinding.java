/*
 * Holds a floating action button, a list, its swipe-refresh wrapper and a progress bar that the
 * caller finds and passes in, with no lookup or type check here. getRoot returns the list's parent
 * when it is called. It is null until the list has a parent, and it follows the list if the list
 * is moved.
 */
package app.viewbinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding implements ViewBinding {
    @NonNull public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final ProgressBar toolbarProgress;

    public FabListBinding(@NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fab,
                          @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
                          @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
                          @NonNull ProgressBar toolbarProgress) {
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarProgress = toolbarProgress;
    }

    @Override
    public android.view.View getRoot() {
        return (android.view.View) recyclerView.getParent();
    }
}
