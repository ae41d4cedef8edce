package com.evvitia.miravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind is offered, so callers inflate the layout themselves. The root must be a
 * ConstraintLayout, or the cast throws.
 */
public final class APdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private APdfViewerBinding(@NonNull ConstraintLayout rootView, @NonNull VToolbarBinding toolbar,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APdfViewerBinding bind(@NonNull View rootView) {
    // On an early break, id holds the required view that is missing.
    int id;
    missingId: {
      id = 2131362173;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      VToolbarBinding binding_toolbar = VToolbarBinding.bind(toolbar);

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362632;
      // Searched among rootView's descendants, so the list can sit anywhere below the root, not
      // only as a direct child.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new APdfViewerBinding((ConstraintLayout) rootView, binding_toolbar, container,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
