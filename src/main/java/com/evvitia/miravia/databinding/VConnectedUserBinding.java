/*
 * Binds a connected-user row: a plain indicator View, an avatar ImageView and a userName TextView.
 * bind looks up the three children of an inflated root by id in that order, throws on the first
 * one missing, and otherwise builds the binding whose getRoot returns the root.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VConnectedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView userName;

  private VConnectedUserBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull ImageView avatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.avatar = avatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VConnectedUserBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set; a root that has indicator
    // and avatar but no userName reports id/userName.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new VConnectedUserBinding((ConstraintLayout) rootView, indicator, avatar, userName);
    }
    // Resolves the failing id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
