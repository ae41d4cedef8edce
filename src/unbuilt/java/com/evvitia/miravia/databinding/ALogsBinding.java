/*
 * Binds a ConstraintLayout-rooted layout by walking eight child ids in a fixed order. The action
 * button, the overlay layout and the seek bar wrapper are optional and are kept as null when
 * absent. The toolbar include, progress bar, recycler view, divider and message text are required,
 * and the first of them not found aborts binding with a NullPointerException naming it. The
 * toolbar include is wrapped in its own VToolbarBinding, and the root also serves as container.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

public final class ALogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is null when the layout holds no view with this id, so callers must check it before use.
   */
  @Nullable
  public final Button actionButton;

  @NonNull
  public final VToolbarBinding toolbar;

  @Nullable
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @Nullable
  public final VerticalSeekBarWrapper seekBar;

  @NonNull
  public final TextView messageText;

  private ALogsBinding(@NonNull ConstraintLayout rootView, @Nullable Button actionButton,
      @NonNull VToolbarBinding toolbar, @Nullable ConstraintLayout overlayLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull View divider,
      @Nullable VerticalSeekBarWrapper seekBar, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.overlayLayout = overlayLayout;
    this.progressBar = progressBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.seekBar = seekBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ALogsBinding bind(@NonNull View rootView) {
    // On an early break, id holds the required view that is missing.
    int id;
    missingId: {
      id = 2131361953;
      // This is an optional lookup: a null result is kept and passed to the constructor rather
      // than ending the bind.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);

      // id is reassigned before each required lookup, which keeps it exact for the failure message
      // even though the optional lookups around it also overwrite it.
      id = 2131362217;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      VToolbarBinding binding_toolbar = VToolbarBinding.bind(toolbar);

      id = 2131362219;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);

      id = 2131362355;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362402;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362408;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362409;
      // This lookup is optional like the action button. If messageText below is then missing, id
      // has already moved on, so the error names the message text and never the seek bar.
      VerticalSeekBarWrapper seekBar = ViewBindings.findChildViewById(rootView, id);

      id = 2131362592;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // All three optional views may be null here; each required view was checked on the way.
      return new ALogsBinding((ConstraintLayout) rootView, actionButton, binding_toolbar,
          overlayLayout, progressBar, container, recyclerView, divider, seekBar, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
