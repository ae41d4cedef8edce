/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. inflate builds the view tree from a fixed layout resource and hands it to
 * bind. bind finds each required child by id, stops at the first one it cannot find, and otherwise
 * passes everything to the private constructor. Because only bind calls the constructor, every
 * public field of a returned instance is non-null, and container is the root view itself rather
 * than a separate child.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FRemoteFileSystemsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also stored in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding for an included sub-layout, built by LUpdateAppBinding.bind from the view found under
   * its id rather than kept as the raw view.
   */
  @NonNull
  public final LUpdateAppBinding updateAppBinding;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the body just
   * stores the arguments.
   */
  private FRemoteFileSystemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ConstraintLayout container,
      @NonNull RecyclerView fileList, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView emptyText,
      @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar,
      @NonNull LUpdateAppBinding updateAppBinding) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.container = container;
    this.fileList = fileList;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.updateAppBinding = updateAppBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot forced to false, so parent only supplies layout parameters, then
   * adds the root itself when asked. With attachToParent true, parent must not be null, because
   * addView is called on it. Binding runs after any attaching, so a missing view throws only once
   * the root is already inside parent.
   */
  @NonNull
  public static FRemoteFileSystemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FRemoteFileSystemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the id just tried,
    // so the code after the block reports the first missing view in lookup order. For example, if
    // the add button is found but 2131361964 is not, the remaining lookups are skipped and the
    // message names the resource for 2131361964.
    missingId: {
      id = 2131361961;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = 2131361964;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131361966;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // No lookup here: container is the root cast to ConstraintLayout, so a root of another type
      // fails with ClassCastException at this point, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362382;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = 2131362439;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362500;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131362528;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362557;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362559;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362617;
      // Looked up as a plain View because it is the root of an included layout; the next line
      // wraps it in its own binding.
      View updateAppBinding = ViewBindings.findChildViewById(rootView, id);
      if (updateAppBinding == null) {
        break missingId;
      }
      LUpdateAppBinding binding_updateAppBinding = LUpdateAppBinding.bind(updateAppBinding);

      // The root is cast again here; it already passed the same cast above, so this one cannot
      // fail.
      return new FRemoteFileSystemsBinding((ConstraintLayout) rootView, addButton, firstButton,
          secondButton, container, fileList, scrollView, refreshLayout, emptyText, toolbar,
          progressBar, binding_updateAppBinding);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
