/*
 * Binds a layout whose root view is itself the Toolbar, so the root and toolbar fields hold the
 * same object and no child lookup is done.
 */
package com.evvitia.miravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class VToolbarTranslucentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private VToolbarTranslucentBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static VToolbarTranslucentBinding bind(@NonNull View rootView) {
    // A null root fails at once, with the parameter name as the message; a root that is not a
    // Toolbar fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar toolbar = (Toolbar) rootView;

    return new VToolbarTranslucentBinding((Toolbar) rootView, toolbar);
  }
}
