/*
 * Binds the f_unlocker_pin layout's views to typed fields. inflate builds the view tree and bind
 * finds each required child by id under the root. The three included sub-layouts are each wrapped
 * in their own binding objects. bind checks the children in a fixed order and throws
 * NullPointerException with the resource name of the first id it cannot find, so a returned
 * instance holds every looked-up child. Callers place the tree through getRoot and reach its parts
 * through the public fields.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class FUnlockerPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VLogoAndEmailBinding logoAndEmail;

  @NonNull
  public final VKeyboardBinding keyboard;

  @NonNull
  public final VPinRowBinding pinRow;

  @NonNull
  public final TextView messageText;

  private FUnlockerPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull VLogoAndEmailBinding logoAndEmail, @NonNull VKeyboardBinding keyboard,
      @NonNull VPinRowBinding pinRow, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.logoAndEmail = logoAndEmail;
    this.keyboard = keyboard;
    this.pinRow = pinRow;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FUnlockerPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params of the parent's
    // type; attaching is decided by the flag below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.f_unlocker_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FUnlockerPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in this order, so if several ids are missing, the error names logo_and_email
    // before keyboard, pin_row or message_text.
    missingId: {
      id = R.id.logo_and_email;
      View logoAndEmail = ViewBindings.findChildViewById(rootView, id);
      if (logoAndEmail == null) {
        break missingId;
      }
      VLogoAndEmailBinding binding_logoAndEmail = VLogoAndEmailBinding.bind(logoAndEmail);

      id = R.id.keyboard;
      View keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }
      VKeyboardBinding binding_keyboard = VKeyboardBinding.bind(keyboard);

      id = R.id.pin_row;
      View pinRow = ViewBindings.findChildViewById(rootView, id);
      if (pinRow == null) {
        break missingId;
      }
      VPinRowBinding binding_pinRow = VPinRowBinding.bind(pinRow);

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new FUnlockerPinBinding((ConstraintLayout) rootView, binding_logoAndEmail,
          binding_keyboard, binding_pinRow, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
