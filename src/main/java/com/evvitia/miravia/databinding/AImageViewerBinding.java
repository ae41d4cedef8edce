/*
 * Binds a layout rooted in a ConstraintLayout, pairing a translucent toolbar include, wrapped in
 * its own VToolbarTranslucentBinding, with a ViewPager2 stored as vpImages. bind() looks up the
 * toolbar before the pager and reports whichever is missing first through a NullPointerException
 * carrying the resource name.
 */
package com.evvitia.miravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.evvitia.miravia.R;

public final class AImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VToolbarTranslucentBinding ilToolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 vpImages;

  private AImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VToolbarTranslucentBinding ilToolbar, @NonNull ConstraintLayout container,
      @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.ilToolbar = ilToolbar;
    this.container = container;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AImageViewerBinding bind(@NonNull View rootView) {
    // On an early break, id holds the required view that is missing.
    int id;
    missingId: {
      // The ids here come from the R class rather than numeric literals, and the failure message
      // still resolves them through getResourceName.
      id = R.id.ilToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      VToolbarTranslucentBinding binding_toolbar = VToolbarTranslucentBinding.bind(toolbar);

      // container is the root itself, reached by cast because findChildViewById only searches
      // below rootView; a root of another type throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vpImages;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new AImageViewerBinding((ConstraintLayout) rootView, binding_toolbar, container, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
