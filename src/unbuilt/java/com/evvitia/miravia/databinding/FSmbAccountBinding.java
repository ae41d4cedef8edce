/*
 * Binds the f_smb_account form, whose ScrollView root holds name, host, port and password fields
 * with their TextInputLayout wrappers, a title, a hint text and an included save bar. inflate
 * builds the tree and can attach it to a parent. bind looks up each child under the root in a
 * fixed order and wraps the save bar in its own binding. The first id not found ends the lookup
 * with NullPointerException carrying its resource name, so a returned instance has all its fields
 * set.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.R;

public final class FSmbAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The name and password fields are plain AppCompatEditText, while host and port are
   * TextInputEditText; each type must match the view in the layout, or the lookup's cast fails.
   */
  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final TextInputEditText hostEdit;

  @NonNull
  public final TextInputEditText portEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout hostLayout;

  @NonNull
  public final TextInputLayout portLayout;

  /**
   * A nested binding for the included save bar layout, not a raw view; the views inside are
   * reached through its own fields.
   */
  @NonNull
  public final VTestSaveBarBinding saveBar;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  private FSmbAccountBinding(@NonNull ScrollView rootView, @NonNull AppCompatEditText nameEdit,
      @NonNull TextInputEditText hostEdit, @NonNull TextInputEditText portEdit,
      @NonNull AppCompatEditText passwordEdit, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout hostLayout, @NonNull TextInputLayout portLayout,
      @NonNull VTestSaveBarBinding saveBar, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView titleText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.hostEdit = hostEdit;
    this.portEdit = portEdit;
    this.passwordEdit = passwordEdit;
    this.nameLayout = nameLayout;
    this.hostLayout = hostLayout;
    this.portLayout = portLayout;
    this.saveBar = saveBar;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params until it is added somewhere.
   */
  @NonNull
  public static FSmbAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSmbAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root,
    // while false keeps the root detached until the flag below decides. With attachToParent true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.f_smb_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSmbAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so on a miss the block exits with id naming the
    // exact view not found. The order is the edit fields, the layouts, then the save bar, password
    // layout, title and hint.
    missingId: {
      id = R.id.name_edit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.host_edit;
      TextInputEditText hostEdit = ViewBindings.findChildViewById(rootView, id);
      if (hostEdit == null) {
        break missingId;
      }

      id = R.id.port_edit;
      TextInputEditText portEdit = ViewBindings.findChildViewById(rootView, id);
      if (portEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.host_layout;
      TextInputLayout hostLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.port_layout;
      TextInputLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.save_bar;
      View saveBar = ViewBindings.findChildViewById(rootView, id);
      if (saveBar == null) {
        break missingId;
      }
      // The save bar's view is converted into its binding here, before the remaining lookups run.
      VTestSaveBarBinding binding_saveBar = VTestSaveBarBinding.bind(saveBar);

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // hintText is bound to the label_text id, so the layout's hint view must carry that id.
      id = R.id.label_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the root is of any other type.
      return new FSmbAccountBinding((ScrollView) rootView, nameEdit, hostEdit, portEdit,
          passwordEdit, nameLayout, hostLayout, portLayout, binding_saveBar, passwordLayout,
          titleText, hintText);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.evvitia.miravia:id/port_edit" when port_edit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
