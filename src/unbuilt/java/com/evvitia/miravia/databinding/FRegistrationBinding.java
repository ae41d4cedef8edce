/*
 * Binds the views of one layout to typed fields. inflate creates the tree from a fixed layout
 * resource and passes it to bind, which looks up thirteen required children by id and builds the
 * instance through the private constructor. Lookup stops at the first missing child, and that
 * child's resource name goes into a NullPointerException. Five edit fields are stored alongside
 * five TextInputLayout views, and one included layout becomes a VToolbarBinding. Since only bind
 * reaches the constructor, all fields of a returned instance are non-null.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class FRegistrationBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout when the instance is built; getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button registerButton;

  /**
   * The edit fields and the TextInputLayout fields below are separate lookups, each under its own
   * id; bind requires every one of them.
   */
  @NonNull
  public final AppCompatEditText firstNameEdit;

  @NonNull
  public final AppCompatEditText lastNameEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView signInLink;

  /**
   * Binding of an included layout, made by VToolbarBinding.bind from the view found under its id.
   */
  @NonNull
  public final VToolbarBinding toolbarBinding;

  /**
   * Private so that only bind creates instances, after each lookup has been checked for null; the
   * body only stores the arguments.
   */
  private FRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button registerButton,
      @NonNull AppCompatEditText firstNameEdit, @NonNull AppCompatEditText lastNameEdit,
      @NonNull AppCompatEditText emailEdit, @NonNull AppCompatEditText phoneEdit,
      @NonNull AppCompatEditText passwordEdit, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView signInLink, @NonNull VToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.emailEdit = emailEdit;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.signInLink = signInLink;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only lends layout parameters, then attaches explicitly
   * when attachToParent is true. In that case parent must be non-null, since addView is called on
   * it. bind runs last, so a missing view throws after the root has already been added.
   */
  @NonNull
  public static FRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558485, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // A null lookup breaks out of this block with id still holding the id just tried. For example,
    // if the button and the first edit field are found but 2131362082 is not, control leaves the
    // block with id equal to 2131362082, and the ten later lookups never run.
    missingId: {
      id = 2131361963;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = 2131362081;
      AppCompatEditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = 2131362082;
      AppCompatEditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = 2131362083;
      AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = 2131362087;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = 2131362088;
      AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = 2131362185;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = 2131362186;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = 2131362187;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131362189;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = 2131362190;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131362610;
      TextView signInLink = ViewBindings.findChildViewById(rootView, id);
      if (signInLink == null) {
        break missingId;
      }

      id = 2131362621;
      // Root of an included layout, fetched as a plain View and wrapped in its own binding on the
      // next line.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      VToolbarBinding binding_toolbarBinding = VToolbarBinding.bind(toolbarBinding);

      // Reached only after all thirteen lookups have succeeded. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FRegistrationBinding((ConstraintLayout) rootView, registerButton, firstNameEdit,
          lastNameEdit, emailEdit, phoneEdit, passwordEdit, firstNameLayout, lastNameLayout,
          emailLayout, phoneLayout, passwordLayout, signInLink, binding_toolbarBinding);
    }
    // Reached only through a break; getResourceName converts the id of the first missing view into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
