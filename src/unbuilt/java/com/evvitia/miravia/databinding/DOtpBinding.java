/*
 * Binds a code entry layout: submit button, code edit text, hint and message texts, and an
 * included keyboard wrapped in VKeyboardBinding, all under a ConstraintLayout root that also
 * serves as contentLayout. inflate expands R.layout.d_otp, attaches it to a parent on request, and
 * passes the root to bind. bind resolves the five children in a fixed order and throws a
 * NullPointerException naming the first id that is absent, so no partly filled binding is
 * returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class DOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatEditText codeEditText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Wraps the included keyboard layout; its inner views come from VKeyboardBinding.bind, not from
   * lookups in this class.
   */
  @NonNull
  public final VKeyboardBinding keyboardBinding;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  private DOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull AppCompatEditText codeEditText, @NonNull AppCompatTextView hintText,
      @NonNull VKeyboardBinding keyboardBinding, @NonNull TextView messageText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.codeEditText = codeEditText;
    this.hintText = hintText;
    this.keyboardBinding = keyboardBinding;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is not attached during inflation; parent only supplies layout params, and attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.d_otp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding follows attaching, so a missing child throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static DOtpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      AppCompatEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.keyboardBinding;
      // Kept as a plain View because it is the root of an included layout that
      // VKeyboardBinding.bind then wraps.
      View keyboardBinding = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBinding == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves this method directly, bypassing the missing-id
      // message below.
      VKeyboardBinding binding_keyboardBinding = VKeyboardBinding.bind(keyboardBinding);

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another class throws ClassCastException
      // only once all five children were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new DOtpBinding((ConstraintLayout) rootView, submitButton, codeEditText, hintText,
          binding_keyboardBinding, messageText, contentLayout);
    }
    // Lookups stop at the first null, so if hintText and messageText are both missing, id is
    // R.id.hintText and only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
