/*
 * Binds a header layout made of a logo ImageButton, an icon ImageView and an emailText TextView.
 * bind searches an inflated root for the three children by id, throws on the first one missing,
 * and otherwise builds the binding whose getRoot returns that root.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VLogoAndEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton logoButton;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailText;

  private VLogoAndEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton logoButton, @NonNull ImageView emailIcon, @NonNull TextView emailText) {
    this.rootView = rootView;
    this.logoButton = logoButton;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VLogoAndEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoButton;
      ImageButton logoButton = ViewBindings.findChildViewById(rootView, id);
      if (logoButton == null) {
        break missingId;
      }

      // emailIcon is read from R.id.avatar, the same id VConnectedUserBinding reads into its
      // avatar field; each search covers only the views under its own root, so the two layouts can
      // reuse it.
      id = R.id.avatar;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The root is cast after all three lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new VLogoAndEmailBinding((ConstraintLayout) rootView, logoButton, emailIcon,
          emailText);
    }
    // Names the id left by the failed lookup, for example id/avatar when the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
