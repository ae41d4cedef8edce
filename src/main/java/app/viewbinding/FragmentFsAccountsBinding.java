/*
 * Finds a list, its pull-to-refresh container and a floating button under a root view and keeps
 * them with the root. bind tries the three ids one after another and builds the binding only when
 * all are found; otherwise it throws.
 */
package app.viewbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources4.ViewIds;

/**
 * The views of the Explorer tab's layout (f_remote_file_systems) that FsAccountsView uses: the list,
 * pull-to-refresh around it and the add-account button.
 */
public final class FragmentFsAccountsBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final FloatingActionButton fab;

    private FragmentFsAccountsBinding(View rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            FloatingActionButton fab) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.fab = fab;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view that is missing. */
    public static FragmentFsAccountsBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when the chain stops, the throw
        // below reports exactly the view that was missing.
        int id = ViewIds.recyclerVRemoteFileSystems;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ViewIds.swipeRefreshRemoteFileSystems;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout != null) {
                id = ViewIds.bt_add_server_account;
                FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
                if (fab != null) {
                    return new FragmentFsAccountsBinding(rootView, recyclerView, swipeRefreshLayout, fab);
                }
            }
        }
        // Reached only when a lookup returned null. For example, with the list present but the
        // refresh container absent, id is still swipeRefreshRemoteFileSystems and the button is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
