/*
 * Binds the file browser screen's layout: a toolbar progress bar, a pull-to-refresh list with its
 * empty and error states and reload button, a bottom divider, and two nested bindings for the file
 * task bar and the breadcrumb toolbar. bind looks up each child in a fixed order. Only when all
 * ten are found does it cast the root to CoordinatorLayout and build the nested bindings from the
 * child views it found. The private constructor only stores what bind hands it.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

/**
 * View binding of f_browser (GsFileBrowserFragment's layout; the first commit has no such class): the views the browser
 * screen binds, with the ids app/resources4/ViewIds names.
 */
public final class FBrowserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final ProgressBar toolbarProgress;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView browserItemsRecyclerView;
  @NonNull
  public final TextView emptyTextView;
  @NonNull
  public final LinearLayout errorLayout;
  @NonNull
  public final TextView errorMessageTextView;
  @NonNull
  public final Button reloadButton;
  @NonNull
  public final CoordinatorLayout bottomBarCoordinator;
  @NonNull
  public final View bottomBarDivider;
  /**
   * Built from the child view found under the lFileTaskBar id, not from the screen root.
   */
  @NonNull
  public final VFileTaskBarBinding lFileTaskBar;
  @NonNull
  public final VToolbarWithBreadcrumbsBinding toolbarWithBreadcrumbs; // toolbar: the path chain, search, sort/view bar

  private FBrowserBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar toolbarProgress,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView browserItemsRecyclerView,
      @NonNull TextView emptyTextView, @NonNull LinearLayout errorLayout, @NonNull TextView errorMessageTextView,
      @NonNull Button reloadButton, @NonNull View bottomBarDivider, @NonNull VFileTaskBarBinding lFileTaskBar,
      @NonNull VToolbarWithBreadcrumbsBinding toolbarWithBreadcrumbs) {
    this.rootView = rootView;
    this.toolbarProgress = toolbarProgress;
    this.refreshLayout = refreshLayout;
    this.browserItemsRecyclerView = browserItemsRecyclerView;
    this.emptyTextView = emptyTextView;
    this.errorLayout = errorLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.reloadButton = reloadButton;
    // bottomBarCoordinator has no lookup of its own. It is the root CoordinatorLayout, so this
    // field and getRoot return the same view.
    this.bottomBarCoordinator = rootView;
    this.bottomBarDivider = bottomBarDivider;
    this.lFileTaskBar = lFileTaskBar;
    this.toolbarWithBreadcrumbs = toolbarWithBreadcrumbs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FBrowserBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while the success
    // path returns from inside it. Code after the block therefore runs only when a view is
    // missing. For example, if reloadButton is absent, id stays R.id.reloadButton and the three
    // later lookups never run.
    missingId: {
      id = R.id.toolbarProgress;
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) break missingId;
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) break missingId;
      id = R.id.browserItemsRecyclerView;
      RecyclerView browserItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (browserItemsRecyclerView == null) break missingId;
      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) break missingId;
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) break missingId;
      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) break missingId;
      id = R.id.reloadButton;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) break missingId;
      id = R.id.bottomBarDivider;
      View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) break missingId;
      id = R.id.lFileTaskBar;
      View lFileTaskBar = ViewBindings.findChildViewById(rootView, id);
      if (lFileTaskBar == null) break missingId;
      id = R.id.toolbarWithBreadcrumbs;
      View toolbarWithBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithBreadcrumbs == null) break missingId;
      // The cast requires the layout root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FBrowserBinding((CoordinatorLayout) rootView, toolbarProgress, refreshLayout, browserItemsRecyclerView,
          emptyTextView, errorLayout, errorMessageTextView, reloadButton, bottomBarDivider,
          VFileTaskBarBinding.bind(lFileTaskBar), VToolbarWithBreadcrumbsBinding.bind(toolbarWithBreadcrumbs));
    }
    // Resolves the numeric id to its resource name only on failure, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
