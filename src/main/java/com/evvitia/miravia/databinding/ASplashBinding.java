/*
 * Exposes a ConstraintLayout root to ViewBinding users through getRoot(), which returns the
 * rootView field as stored.
 */
package com.evvitia.miravia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ASplashBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
