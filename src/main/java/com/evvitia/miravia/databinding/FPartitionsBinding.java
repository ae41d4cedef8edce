/*
 * Binds the partitions layout, whose root is a SwipeRefreshLayout wrapping a single RecyclerView.
 * bind finds the list by id and throws with its resource name when it is absent. Only then does it
 * cast the root, so getRoot returns the refresh container directly.
 */
package com.evvitia.miravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/** View binding of layout f_partitions (the Local tab): a pull-to-refresh list of the storage partitions. */
public final class FPartitionsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvPartitions;

    private FPartitionsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvPartitions) {
        this.rootView = rootView;
        this.rvPartitions = rvPartitions;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FPartitionsBinding bind(@NonNull View rootView) {
        RecyclerView rvPartitions = ViewBindings.findChildViewById(rootView, ViewIds.rvPartitions);
        if (rvPartitions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.rvPartitions));
        }
        // rootView itself must be the SwipeRefreshLayout. Passing an inner view throws
        // ClassCastException even when the list is found.
        return new FPartitionsBinding((SwipeRefreshLayout) rootView, rvPartitions);
    }
}
