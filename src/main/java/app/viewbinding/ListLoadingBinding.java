/*
 * Binds a list screen: a ConstraintLayout root holding an empty-state text, a list inside a
 * swipe-refresh layout and a toolbar progress bar. bind looks the four views up in order and
 * throws at the first one missing. Unlike most bindings here, it keeps the root, which getRoot
 * returns with its ConstraintLayout type.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;

public final class ListLoadingBinding implements ViewBinding {
    /**
     * Private, unlike the view fields, so the root is reached only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView emptyText;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final ProgressBar toolbarProgress;

    public ListLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
                              @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
                              @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
                              @NonNull ProgressBar toolbarProgress) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarProgress = toolbarProgress;
    }

    @NonNull
    public static ListLoadingBinding bind(@NonNull View rootView) {
        // The ids differ from the field names: emptyTextView fills emptyText and toolbar_progress
        // fills toolbarProgress.
        int id = ViewIds.emptyTextView;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.toolbar_progress;
        ProgressBar toolbarProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (toolbarProgress == null) {
            throw missingId(rootView, id);
        }

        // the root has to be a ConstraintLayout
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The root is cast only after all four children were found. If a child is missing and the
        // root is also the wrong type, the missing child is reported rather than a
        // ClassCastException.
        return new ListLoadingBinding(rootLayout, emptyText, recyclerView, swipeRefreshLayout, toolbarProgress);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the exception but does not throw it. The message carries the full resource name, such
     * as one ending in id/recyclerView.
     */
    @NonNull
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
