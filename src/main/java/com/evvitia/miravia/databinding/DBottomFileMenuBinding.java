/*
 * Binds a layout made of a separator view, an icon, a RecyclerView of files and a label, all held
 * as typed fields under a LinearLayout root. bind finds the four children in order, stops at the
 * first one missing and throws a NullPointerException carrying that view's resource name;
 * otherwise it casts the root and builds the instance.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class DBottomFileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView labelText;

  private DBottomFileMenuBinding(@NonNull LinearLayout rootView, @NonNull View separatorView,
      @NonNull ImageView iconImage, @NonNull RecyclerView fileList, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.iconImage = iconImage;
    this.fileList = fileList;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DBottomFileMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The id here is menuIconImage while the field is iconImage, so a layout change must keep
      // the view under the menuIconImage id.
      id = R.id.menuIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.fileList;
      // The generic lookup casts its result to the declared type, so a view of another class under
      // this id throws ClassCastException instead of the missing-id error.
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DBottomFileMenuBinding((LinearLayout) rootView, separatorView, iconImage,
          fileList, labelText);
    }
    // If, say, only labelText is absent, id still equals R.id.labelText and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
