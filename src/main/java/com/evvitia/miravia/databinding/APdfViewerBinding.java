/*
 * Binds a ConstraintLayout-rooted layout that holds an included toolbar, wrapped as a
 * VToolbarBinding, and a RecyclerView exposed as vpImages. bind() finds the toolbar and then the
 * list by id, keeps the root as both getRoot() and container, and throws a NullPointerException
 * naming the first view it could not find.
 */
package com.evvitia.miravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvitia.miravia.R;

public final class APdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VToolbarBinding ilToolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView vpImages;

  private APdfViewerBinding(@NonNull ConstraintLayout rootView, @NonNull VToolbarBinding ilToolbar,
      @NonNull ConstraintLayout container, @NonNull RecyclerView vpImages) {
    this.rootView = rootView;
    this.ilToolbar = ilToolbar;
    this.container = container;
    this.vpImages = vpImages;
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
      id = R.id.ilToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      VToolbarBinding binding_toolbar = VToolbarBinding.bind(toolbar);

      // The root is reused as container, and no lookup is made for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vpImages;
      // The result is typed as RecyclerView, so the layout must hold a RecyclerView or a subclass
      // under this id; a view of another class fails with ClassCastException at this assignment.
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
