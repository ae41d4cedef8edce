/*
 * Binds an already inflated view that holds an update button and an icon; the caller supplies the
 * root, as there is no inflate method. bind throws NullPointerException naming the first of
 * update_button and update_icon_image that it cannot find.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class LUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the same object as the root, not a separate child, so changes made through container
   * apply to the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  private LUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button updateButton,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.iconImage = iconImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LUpdateAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // container needs no lookup because it is the root view itself; the cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LUpdateAppBinding((ConstraintLayout) rootView, updateButton, iconImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
