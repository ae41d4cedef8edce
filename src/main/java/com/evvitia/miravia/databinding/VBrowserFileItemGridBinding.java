/*
 * Binds the views of a grid cell for one file entry. bind searches an inflated root for each
 * required child by id, hands the results to the private constructor, and getRoot returns that
 * same root. Unlike the list row it has no divider, and its second text view, detailText, is read
 * from R.id.secondaryText.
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

public final class VBrowserFileItemGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Filled by casting the root in bind, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout thumbnailLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  private VBrowserFileItemGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout thumbnailLayout, @NonNull ImageView iconImage,
      @NonNull ImageView previewImage, @NonNull RelativeLayout infoLayout,
      @NonNull TextView nameText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.thumbnailLayout = thumbnailLayout;
    this.iconImage = iconImage;
    this.previewImage = previewImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VBrowserFileItemGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks to the throw with id still set.
    // Example: if every child except the one under R.id.secondaryText is found, the message ends
    // in id/secondaryText, not detailText, because it comes from the resource name.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // A cast rather than a search, so it never breaks out; a root of another class throws
      // ClassCastException instead of the missing-view exception.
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

      // The field is detailText but the id is secondaryText; renaming the id in the layout means
      // changing this line, or bind will throw for every cell.
      id = R.id.secondaryText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new VBrowserFileItemGridBinding((ConstraintLayout) rootView, checkBox, contentLayout,
          thumbnailLayout, iconImage, previewImage, infoLayout, nameText, detailText);
    }
    // Builds the message from the id left by the failed lookup, so it names the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
