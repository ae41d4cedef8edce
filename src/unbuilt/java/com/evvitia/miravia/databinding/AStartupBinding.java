/*
 * Holds typed references to a start button, icon image and title text on a ConstraintLayout root,
 * plus contentLayout, which is the root itself. bind resolves the three children by id in that
 * order and constructs the binding; the first missing view becomes a NullPointerException carrying
 * its resource name. The class has no inflate method, so the caller inflates the layout and passes
 * its root to bind.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class AStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * Points at the same object as rootView; bind assigns both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private AStartupBinding(@NonNull ConstraintLayout rootView, @NonNull Button startButton,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AStartupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when titleText is the view missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AStartupBinding((ConstraintLayout) rootView, startButton, iconImage, contentLayout,
          titleText);
    }
    // id names the lookup that broke out, for example R.id.iconImage when the button exists but
    // the icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
