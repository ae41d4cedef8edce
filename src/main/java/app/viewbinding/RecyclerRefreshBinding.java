/*
 * Pairs a list with its swipe-refresh layout, both passed in by the caller. getRoot returns the
 * swipe-refresh layout itself rather than a parent looked up at call time, so its result does not
 * depend on where the view is attached.
 */
package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRefreshBinding implements ViewBinding {
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerRefreshBinding(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
                                  @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public android.view.View getRoot() {
        return swipeRefreshLayout;
    }
}
