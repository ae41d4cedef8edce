/*
 * Binds a LinearLayout-rooted layout that contains a FrameLayout fragment container and an
 * included toolbar, which is wrapped in its own VToolbarBinding. inflate() inflates a fixed layout
 * resource, optionally adds it to a parent and hands the result to bind(). bind() checks the
 * fragment container first and the toolbar second, and the first one not found is named in the
 * thrown NullPointerException. The root serves both as getRoot() and as the container field.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AFragmentContainerWithToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final VToolbarBinding toolbar;

  private AFragmentContainerWithToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout container,
      @NonNull VToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentContainerWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentContainerWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the parent is only used for layout parameters, so root is the
    // layout's own top view rather than the parent.
    View root = inflater.inflate(2131558403, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentContainerWithToolbarBinding bind(@NonNull View rootView) {
    // On an early break, id holds the required view that is missing.
    int id;
    missingId: {
      id = 2131362015;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = 2131362621;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is wrapped only after it has been found, so VToolbarBinding.bind never
      // receives null from here.
      VToolbarBinding binding_toolbar = VToolbarBinding.bind(toolbar);

      return new AFragmentContainerWithToolbarBinding((LinearLayout) rootView, fragmentContainer,
          container, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
