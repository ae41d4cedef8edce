/*
 * Binds one task row: file name, icon, progress bar, status, path, URL and an action image. bind
 * looks up the seven ids in one loop and passes the results to the private constructor by
 * position. The order of the ids array and the order of the casts must therefore match.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;
import com.evvitia.miravia.R;

/**
 * The views of one row of the Tasks tab (layout v_operation_task_item) that FileTasksAdapter sets.
 */
public final class OperationTaskItemBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tvFileName;
    @NonNull public final ImageView ivIcon;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvStatus;
    @NonNull public final TextView tvPath;
    @NonNull public final TextView tvUrl;
    @NonNull public final ImageView btnAction;

    private OperationTaskItemBinding(View rootView, TextView tvFileName, ImageView ivIcon, ProgressBar progressBar,
                                     TextView tvStatus, TextView tvPath, TextView tvUrl, ImageView btnAction) {
        this.rootView = rootView;
        this.tvFileName = tvFileName;
        this.ivIcon = ivIcon;
        this.progressBar = progressBar;
        this.tvStatus = tvStatus;
        this.tvPath = tvPath;
        this.tvUrl = tvUrl;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OperationTaskItemBinding bind(@NonNull View rootView) {
        // Mixes ViewIds and R.id constants. Index i here must be the same view as views[i] in the
        // constructor call; for example, index 3 is tvStatus and is cast to TextView.
        int[] ids = {ViewIds.tvFileName, ViewIds.ivIcon, ViewIds.progressBar, R.id.tvStatus, ViewIds.tvPath, R.id.tvUrl, R.id.btnAction};
        View[] views = new View[ids.length];
        // Stops at the first missing view and reports its resource name. Views found before it are
        // discarded.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The views stay untyped until these casts, so a view of the wrong class at any index
        // throws ClassCastException only after all lookups have succeeded.
        return new OperationTaskItemBinding(rootView, (TextView) views[0], (ImageView) views[1], (ProgressBar) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (ImageView) views[6]);
    }
}
