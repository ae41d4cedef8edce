/*
 * Holds typed references to the views of a file list row, so callers reach them without repeated
 * lookups. The static bind method takes an already inflated row root, finds each required child by
 * resource id and passes them all to the private constructor; getRoot hands back that same root.
 * The constructor is private, so bind is the only way to get an instance, and bind either returns
 * a binding with every field set or throws.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VBrowserFileItemBinding implements ViewBinding {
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

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  private VBrowserFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout thumbnailLayout,
      @NonNull ImageView iconImage, @NonNull ImageView previewImage, @NonNull View divider,
      @NonNull RelativeLayout infoLayout, @NonNull TextView infoText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.thumbnailLayout = thumbnailLayout;
    this.iconImage = iconImage;
    this.previewImage = previewImage;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VBrowserFileItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; when a lookup fails the break leaves it unchanged, so the
    // message below names the first view that was not found.
    int id;
    // Each break jumps past the return to the throw, and views after the missing one are never
    // searched. Example: if checkBox is found but thumbnailLayout is not, id stays
    // R.id.thumbnailLayout and the message ends in something like <package>:id/thumbnailLayout.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step cannot break out; a root that is not a
      // ConstraintLayout throws ClassCastException here, after checkBox has been found.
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

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and
      // contentLayout hold the same object.
      return new VBrowserFileItemBinding((ConstraintLayout) rootView, checkBox, contentLayout,
          thumbnailLayout, iconImage, previewImage, divider, infoLayout, infoText, nameText);
    }
    // getResourceName turns the numeric id into package:type/entry text, so the exception names
    // the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
