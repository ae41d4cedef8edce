/*
 * Binds ten required children of a layout to typed fields. inflate builds the tree from a fixed
 * layout resource and calls bind, which looks each child up by id in a fixed order. The first id
 * that finds nothing ends the lookups and is reported by resource name in a NullPointerException;
 * otherwise the private constructor stores every reference. One included layout is kept as a
 * VToolbarBinding rather than as a raw view.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class FSignInBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatEditText thirdEdit;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView signUpLink;

  /**
   * Binding of an included layout, made by VToolbarBinding.bind from the view found under its id.
   */
  @NonNull
  public final VToolbarBinding toolbarBinding;

  /**
   * Private: only bind calls it, after every lookup has been checked, so no argument is null.
   */
  private FSignInBinding(@NonNull ConstraintLayout rootView, @NonNull Button signInButton,
      @NonNull AppCompatEditText emailEdit, @NonNull AppCompatEditText passwordEdit,
      @NonNull AppCompatEditText thirdEdit, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout thirdLayout,
      @NonNull ScrollView scrollView, @NonNull TextView signUpLink,
      @NonNull VToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.thirdEdit = thirdEdit;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.thirdLayout = thirdLayout;
    this.scrollView = scrollView;
    this.signUpLink = signUpLink;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * root by hand when attachToParent is true. That path calls addView on parent, so parent must
   * then be non-null.
   */
  @NonNull
  public static FSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558488, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out here with id set to the id just tried. For example, if the
    // first two lookups succeed but 2131362084 finds nothing, id stays 2131362084 and the seven
    // later lookups are skipped.
    missingId: {
      id = 2131361966;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = 2131362082;
      AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = 2131362084;
      AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = 2131362087;
      AppCompatEditText thirdEdit = ViewBindings.findChildViewById(rootView, id);
      if (thirdEdit == null) {
        break missingId;
      }

      id = 2131362186;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131362188;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131362189;
      TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131362416;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362610;
      TextView signUpLink = ViewBindings.findChildViewById(rootView, id);
      if (signUpLink == null) {
        break missingId;
      }

      id = 2131362621;
      // Included layout root, looked up as a plain View and then wrapped in its own binding.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      VToolbarBinding binding_toolbarBinding = VToolbarBinding.bind(toolbarBinding);

      // Runs only once all ten lookups have succeeded; the root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FSignInBinding((ConstraintLayout) rootView, signInButton, emailEdit, passwordEdit,
          thirdEdit, emailLayout, passwordLayout, thirdLayout, scrollView, signUpLink,
          binding_toolbarBinding);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
