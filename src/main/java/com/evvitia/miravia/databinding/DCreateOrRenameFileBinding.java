/*
 * Gives typed access to a name field: an AppCompatEditText and a TextInputLayout under a
 * LinearLayout root. inflate expands R.layout.d_create_or_rename_file, optionally adds it to a
 * parent, and then calls bind, which looks up both children by id and builds the binding. The
 * first id that cannot be found is reported by name in a NullPointerException.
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

public final class DCreateOrRenameFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  private DCreateOrRenameFileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText nameEditText, @NonNull TextInputLayout nameInputLayout) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DCreateOrRenameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under this method's control, yet parent is still
    // passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.d_create_or_rename_file, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then fails here with
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child leaves the root already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DCreateOrRenameFileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      return new DCreateOrRenameFileBinding((LinearLayout) rootView, nameEditText, nameInputLayout);
    }
    // For example, with nameEditText present but nameInputLayout absent, id is
    // R.id.nameInputLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
