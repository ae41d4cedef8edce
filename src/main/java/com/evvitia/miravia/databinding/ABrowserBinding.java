/*
 * Inflates or binds a layout whose root is a DrawerLayout. inflate() builds the view tree from a
 * fixed layout resource, optionally adds it to a parent, and always finishes through bind().
 * bind() finds the bottom navigation, the fragment container, the overlay and the included bottom
 * action bar by id, in that order, and wraps the action bar in its own VBottomActionBarBinding.
 * The first required view that is not found aborts binding with a NullPointerException naming it.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ABrowserBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View overlay;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final VBottomActionBarBinding bottomActionBar;

  private ABrowserBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull View overlay, @NonNull DrawerLayout drawerLayout,
      @NonNull VBottomActionBarBinding bottomActionBar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.overlay = overlay;
    this.drawerLayout = drawerLayout;
    this.bottomActionBar = bottomActionBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a parent, if given, only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(2131558401, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABrowserBinding bind(@NonNull View rootView) {
    // On an early break, id holds the required view that is missing.
    int id;
    missingId: {
      id = 2131361934;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = 2131362015;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131362059;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // drawerLayout and rootView are the same object; the cast throws ClassCastException if the
      // root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = 2131362210;
      View bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }
      VBottomActionBarBinding binding_bottomActionBar = VBottomActionBarBinding.bind(bottomActionBar);

      return new ABrowserBinding((DrawerLayout) rootView, bottomNavigation, fragmentContainer,
          overlay, drawerLayout, binding_bottomActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
