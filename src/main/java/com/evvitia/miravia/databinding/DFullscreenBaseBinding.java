/*
 * Implements ViewBinding with a LinearLayout root; getRoot returns whatever the private rootView
 * field holds.
 */
package com.evvitia.miravia.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DFullscreenBaseBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
