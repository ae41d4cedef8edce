/*
 * Exposes the root ConstraintLayout of a folder grid cell through getRoot, which returns the
 * rootView field as it is stored.
 */
package com.evvitia.miravia.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VBrowserFolderGridBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
