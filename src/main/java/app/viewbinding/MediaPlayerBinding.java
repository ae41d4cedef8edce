/*
 * Binds the logs screen. bindLogs collects an optional button, a nested toolbar binding, a
 * progress bar, a list, a seek bar and a progress text under a ConstraintLayout root. It stores
 * them in fields whose names do not follow the ids, and throws for the first required view
 * missing.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/**
 * Holds seven views, including a nested ToolbarBinding. The rootView parameter is stored as
 * constraintLayout. There is no bind method, so the caller finds and passes every view.
 */
public final class MediaPlayerBinding implements ViewBinding {
    /**
     * The only nullable field, so check it before use.
     */
    @Nullable public final Button btBackward;
    /**
     * The ToolbarBinding built from the lToolbar view.
     */
    @NonNull public final ToolbarBinding content;
    @NonNull public final ProgressBar pbProgress;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull public final RecyclerView recyclerView;
    /**
     * Holds the sbLogs view, typed only as View, so it is never cast to a seek bar class.
     */
    @NonNull public final View vAnchor;
    /**
     * Holds the tvProgress view.
     */
    @NonNull public final TextView tvCurrentSong;

    public MediaPlayerBinding(@Nullable Button btBackward,
                              @NonNull ToolbarBinding content,
                              @NonNull ProgressBar pbProgress,
                              @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                              @NonNull RecyclerView recyclerView,
                              @NonNull View vAnchor,
                              @NonNull TextView tvCurrentSong) {
        this.btBackward = btBackward;
        this.content = content;
        this.pbProgress = pbProgress;
        this.constraintLayout = rootView;
        this.recyclerView = recyclerView;
        this.vAnchor = vAnchor;
        this.tvCurrentSong = tvCurrentSong;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return constraintLayout;
    }

    /** LogsActivity's a_logs; throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static MediaPlayerBinding bindLogs(@NonNull View root) {
        // btLogs and lViews are fetched without a null check, so the layout may
        // lack them. In that case button reaches the binding as null.
        Button button = (Button) ViewBindings.findChildViewById(root, ViewIds.btLogs);
        // id follows each checked lookup in turn, so the throw at the end names the last one
        // tried. The unchecked btLogs and lViews lookups never set it.
        int id = ViewIds.lToolbar;
        View toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            // The nested binding is built as soon as lToolbar is found, before pbProgress is
            // looked up.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
            // The cast passes null through when lViews is absent and throws ClassCastException
            // when lViews is another type.
            ConstraintLayout views = (ConstraintLayout) ViewBindings.findChildViewById(root, ViewIds.lViews);
            id = ViewIds.pbProgress;
            View progress = ViewBindings.findChildViewById(root, id);
            if (progress != null) {
                ProgressBar progressBar = (ProgressBar) progress;
                // The root is cast after pbProgress is found, so a wrong root type surfaces only
                // then.
                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                id = ViewIds.rvLogs;
                View logs = ViewBindings.findChildViewById(root, id);
                if (logs != null) {
                    RecyclerView recyclerView = (RecyclerView) logs;
                    id = ViewIds.sbLogs;
                    View seekBar = ViewBindings.findChildViewById(root, id);
                    if (seekBar != null) {
                        id = ViewIds.tvProgress;
                        View progressText = ViewBindings.findChildViewById(root, id);
                        if (progressText != null) {
                            return new MediaPlayerBinding(button, toolbarBinding, progressBar, constraintLayout, recyclerView, seekBar, (TextView) progressText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
