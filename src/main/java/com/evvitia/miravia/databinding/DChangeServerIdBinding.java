/*
 * Binds a layout holding an AppCompatEditText for an id value and a TextInputLayout, both under a
 * LinearLayout root. inflate builds the view tree from R.layout.d_change_server_id and hands the
 * root to bind, which resolves both children by id and throws a NullPointerException naming the
 * first one not found.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.R;

public final class DChangeServerIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText idEditText;

  @NonNull
  public final TextInputLayout idInputLayout;

  private DChangeServerIdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText idEditText, @NonNull TextInputLayout idInputLayout) {
    this.rootView = rootView;
    this.idEditText = idEditText;
    this.idInputLayout = idInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DChangeServerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the step below, done only when asked.
    View root = inflater.inflate(R.layout.d_change_server_id, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DChangeServerIdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The edit text is looked up first, so if both ids are missing the message names idEditText.
      id = R.id.idEditText;
      AppCompatEditText idEditText = ViewBindings.findChildViewById(rootView, id);
      if (idEditText == null) {
        break missingId;
      }

      id = R.id.idInputLayout;
      TextInputLayout idInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (idInputLayout == null) {
        break missingId;
      }

      // Casting here requires the inflated root to be a LinearLayout; any other class throws
      // ClassCastException rather than the missing-id error.
      return new DChangeServerIdBinding((LinearLayout) rootView, idEditText, idInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
