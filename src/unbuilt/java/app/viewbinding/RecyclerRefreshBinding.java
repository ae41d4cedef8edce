package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c1.a_2;

/**
 * Holds a RecyclerView and a SwipeRefreshLayout. Both fields are final and set only here, and
 * there is no bind method.
 */
public final class RecyclerRefreshBinding implements a_2 {
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerRefreshBinding(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
                                  @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
