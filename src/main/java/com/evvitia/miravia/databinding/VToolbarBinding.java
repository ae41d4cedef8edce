/*
 * Wraps an inflated layout whose root is a LinearLayout and holds typed references to its toolbar,
 * progress bar and an included update-app section. Callers pass an already inflated view to bind,
 * which finds each child by resource ID and either returns a filled binding or throws, naming the
 * first ID it could not find.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LUpdateAppBinding updateApp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private VToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout contentLayout,
      @NonNull LUpdateAppBinding updateApp) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.updateApp = updateApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this block leaves id set
    // to the view that was not found; the order is toolbar, progress bar, then update_app.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view itself is the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.update_app;
      View updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }
      // The included update_app view is wrapped in its own binding type rather than kept as a raw
      // View.
      LUpdateAppBinding binding_updateApp = LUpdateAppBinding.bind(updateApp);

      // The root is passed twice, as the view getRoot returns and as contentLayout, so both fields
      // point to the same object.
      return new VToolbarBinding(contentLayout, toolbar, progressBar, contentLayout,
          binding_updateApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
