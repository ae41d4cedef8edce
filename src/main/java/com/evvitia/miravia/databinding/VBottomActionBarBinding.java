/*
 * Binds an already inflated bar whose root is a CoordinatorLayout holding a Toolbar and an action
 * button. bind looks up toolbar, then actionButton, under the root and throws NullPointerException
 * naming the first one absent. Callers inflate the layout themselves, since there is no inflate
 * method.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VBottomActionBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button actionButton;

  /**
   * The same object as the root view that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  private VBottomActionBarBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull Button actionButton, @NonNull CoordinatorLayout container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VBottomActionBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is written in camel case as actionButton, unlike the snake-case ids elsewhere, and
      // the layout's id must match it exactly.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new VBottomActionBarBinding((CoordinatorLayout) rootView, toolbar, actionButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
