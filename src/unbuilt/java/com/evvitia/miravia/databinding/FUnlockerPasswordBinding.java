/*
 * Binds the f_unlocker_password layout: a submit button, a password field with its
 * TextInputLayout, and an included logo-and-email sub-layout wrapped in its own binding. inflate
 * builds the tree, and bind checks the four ids in order, throwing NullPointerException with the
 * resource name of the first one it cannot find.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.R;

public final class FUnlockerPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * The same binding type and the same logo_and_email id are used by the pin unlock binding, so
   * one include serves both layouts.
   */
  @NonNull
  public final VLogoAndEmailBinding logoAndEmail;

  private FUnlockerPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull AppCompatEditText passwordEdit, @NonNull TextInputLayout passwordLayout,
      @NonNull VLogoAndEmailBinding logoAndEmail) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.logoAndEmail = logoAndEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FUnlockerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the flag;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.f_unlocker_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FUnlockerPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The included logo_and_email view is looked up last, so a missing submit button, password
    // field or password layout is reported before it.
    missingId: {
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.password_edit;
      AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.logo_and_email;
      View logoAndEmail = ViewBindings.findChildViewById(rootView, id);
      if (logoAndEmail == null) {
        break missingId;
      }
      VLogoAndEmailBinding binding_logoAndEmail = VLogoAndEmailBinding.bind(logoAndEmail);

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new FUnlockerPasswordBinding((ConstraintLayout) rootView, submitButton, passwordEdit,
          passwordLayout, binding_logoAndEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
