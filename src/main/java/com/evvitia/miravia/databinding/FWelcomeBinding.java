/*
 * Binds the f_welcome layout. inflate builds the tree, and bind finds three buttons and a logo
 * image under the root, throwing NullPointerException with the resource name of the first missing
 * id. The constructor is public, so a caller can also build an instance from views it already
 * holds, with no lookup.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class FWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final ImageView logoImage;

  public FWelcomeBinding(@NonNull LinearLayout rootView, @NonNull Button startButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to
    // parent. With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.f_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run start, second and third button, then logo image, and this order decides which
    // id the error reports when several are missing.
    missingId: {
      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FWelcomeBinding((LinearLayout) rootView, startButton, secondButton, thirdButton,
          logoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
