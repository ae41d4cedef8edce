/*
 * Holds typed references to the views of a compact file list row. bind looks up each required
 * child of an inflated root by resource id, in declaration order, and passes them to the private
 * constructor; getRoot returns the root it was given. Compared with the regular list row it adds
 * an iconFrame and has no info text, and like it, bind is the only way to get an instance and
 * either fills every field or throws.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VCompactListBrowserFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout thumbnailLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView previewImage;

  /**
   * Looked up after both image views; a layout without R.id.iconFrame makes bind throw even when
   * every other child exists.
   */
  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView nameText;

  private VCompactListBrowserFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout thumbnailLayout, @NonNull ImageView iconImage,
      @NonNull ImageView previewImage, @NonNull FrameLayout iconFrame, @NonNull View divider,
      @NonNull RelativeLayout infoLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.thumbnailLayout = thumbnailLayout;
    this.iconImage = iconImage;
    this.previewImage = previewImage;
    this.iconFrame = iconFrame;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCompactListBrowserFileItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that a failure reports exactly that one.
    int id;
    // Breaking out skips the return and falls to the throw. Example: with checkBox,
    // thumbnailLayout and both images present but no iconFrame, id holds R.id.iconFrame and
    // divider, infoLayout and nameText are never searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast here instead of searched for; if it is not a ConstraintLayout this throws
      // ClassCastException before thumbnailLayout is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.thumbnailLayout;
      RelativeLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.iconFrame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters: iconImage and previewImage are
      // both ImageView, and thumbnailLayout and infoLayout both RelativeLayout, so swapping either
      // pair still compiles but binds the wrong views.
      return new VCompactListBrowserFileItemBinding((ConstraintLayout) rootView, checkBox,
          contentLayout, thumbnailLayout, iconImage, previewImage, iconFrame, divider, infoLayout,
          nameText);
    }
    // Turns the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
