/*
 * Holds typed references to the text viewer's views so callers avoid repeated id lookups. bind
 * takes an already inflated root, resolves each child by id, wraps the toolbar view in its own
 * binding and passes everything to the private constructor. The first child that cannot be found
 * ends in a NullPointerException naming its resource.
 */
package com.evvitia.miravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

import me.zhanghai.android.fastscroll.FastScrollWebView;

/**
 * Binds the text viewer screen. ilToolbar wraps an included layout, and contentLayout is the
 * same object as the root.
 */
public final class ATextViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VToolbarBinding ilToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FastScrollWebView webView;

  private ATextViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VToolbarBinding ilToolbar, @NonNull ConstraintLayout contentLayout,
      @NonNull FastScrollWebView webView) {
    this.rootView = rootView;
    this.ilToolbar = ilToolbar;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATextViewerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ilToolbar;
      View ilToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ilToolbar == null) {
        break missingId;
      }
      // Any exception thrown by VToolbarBinding.bind passes straight out of this method, since
      // nothing here catches it.
      VToolbarBinding binding_toolbarBinding = VToolbarBinding.bind(ilToolbar);

      // The cast runs before the web view lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when webView is the missing child.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.webView;
      // The generic result is cast to FastScrollWebView at this assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id report.
      FastScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ATextViewerBinding((ConstraintLayout) rootView, binding_toolbarBinding,
          contentLayout, webView);
    }
    // Reached only through a break, so id still holds the lookup that failed, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
