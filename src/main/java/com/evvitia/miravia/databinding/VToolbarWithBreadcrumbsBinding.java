/*
 * Binds the file-browser toolbar layout: a LinearLayout root holding a breadcrumbs area with an up
 * button and a list, a search field, the toolbar, a progress bar and two included sections that
 * each get their own binding. bind finds every child by resource ID in a fixed order and stops at
 * the first one that is absent, reporting that ID by name. Otherwise it returns one binding object
 * that exposes all of them as non-null fields, with the root also serving as contentLayout.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VToolbarWithBreadcrumbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout breadcrumbsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton upButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LUpdateAppBinding updateApp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VFileBrowserViewBarBinding viewBar;

  /**
   * The parameter order differs from the order the fields are declared in, and several parameters
   * share a type (three LinearLayouts), so swapping arguments would still compile but bind the
   * wrong views.
   */
  private VToolbarWithBreadcrumbsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout breadcrumbsLayout, @NonNull ImageButton upButton,
      @NonNull VFileBrowserViewBarBinding viewBar, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout contentLayout, @NonNull LUpdateAppBinding updateApp) {
    this.rootView = rootView;
    this.breadcrumbsLayout = breadcrumbsLayout;
    this.upButton = upButton;
    this.viewBar = viewBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.updateApp = updateApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VToolbarWithBreadcrumbsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run breadcrumbs, up button, view bar, list, search view, toolbar, progress bar,
    // update_app; id is overwritten just before each one, so when several views are missing only
    // the first in this order is reported.
    missingId: {
      id = R.id.breadcrumbs_layout;
      LinearLayout breadcrumbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbsLayout == null) {
        break missingId;
      }

      id = R.id.up_button;
      ImageButton upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }
      // The view_bar child is wrapped in its own binding as soon as it is found, before the
      // remaining lookups run.
      VFileBrowserViewBarBinding binding_viewBar = VFileBrowserViewBarBinding.bind(viewBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view itself is the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.update_app;
      View updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }
      LUpdateAppBinding binding_updateApp = LUpdateAppBinding.bind(updateApp);

      // contentLayout is the root cast to LinearLayout, so it fills both the root slot and the
      // contentLayout slot; a root that is not a LinearLayout would have failed at that cast with
      // ClassCastException.
      return new VToolbarWithBreadcrumbsBinding(contentLayout, breadcrumbsLayout, upButton,
          binding_viewBar, recyclerView, searchView, toolbar, progressBar, contentLayout,
          binding_updateApp);
    }
    // getResourceName turns the last attempted id into its full resource name for the message; if
    // search_view returned null, for example, the message names search_view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
