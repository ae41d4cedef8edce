/*
 * Binds a RecyclerView of systems and a TextView under a ConstraintLayout root. bind looks both up
 * by id, list first and text second, and throws a NullPointerException with the resource name of
 * whichever is missing first.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class DBottomFileSystemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView systemsList;

  /**
   * Read from the view with id labelText, not from an id named emptyText.
   */
  @NonNull
  public final TextView emptyText;

  private DBottomFileSystemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView systemsList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.systemsList = systemsList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DBottomFileSystemsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.systemsList;
      RecyclerView systemsList = ViewBindings.findChildViewById(rootView, id);
      if (systemsList == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups succeed; a root of another class
      // throws ClassCastException.
      return new DBottomFileSystemsBinding((ConstraintLayout) rootView, systemsList, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
