/*
 * Maps a view tree that the caller has already inflated onto typed fields. bind looks up
 * twenty-six children by fixed id and stops at the first one that is missing, reporting it by
 * resource name. Otherwise it builds an instance through the private constructor. The root itself
 * must be a ConstraintLayout, since it is cast when the instance is built, and one included layout
 * is wrapped in a VToolbarBinding instead of being stored as a raw view. Because the constructor
 * is reachable only from bind, every field of a returned instance is non-null.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FServerBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is not looked up, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barriers and the guideline are ConstraintLayout helper views; they are bound like any
   * other child and must be present in the tree, or bind throws.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatImageButton firstImageButton;

  @NonNull
  public final AppCompatImageButton secondImageButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  /**
   * Binding for an included layout, produced by VToolbarBinding.bind from the view found under its
   * id.
   */
  @NonNull
  public final VToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The eleven text fields are numbered in bind's lookup order, which is also ascending id order.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  /**
   * Private: bind is its only caller, so each argument has already been checked for null; the body
   * only stores them.
   */
  private FServerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier topBarrier,
      @NonNull Barrier bottomBarrier, @NonNull AppCompatImageButton firstImageButton,
      @NonNull AppCompatImageButton secondImageButton, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull Guideline guideline,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull VToolbarBinding toolbarBinding,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull ScrollView scrollView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText,
      @NonNull TextView ninthText, @NonNull TextView tenthText, @NonNull TextView eleventhText) {
    this.rootView = rootView;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.firstImageButton = firstImageButton;
    this.secondImageButton = secondImageButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.guideline = guideline;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.toolbarBinding = toolbarBinding;
    this.firstList = firstList;
    this.secondList = secondList;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a tree that is already inflated; it creates no views, it only finds them and checks
   * that each one exists.
   */
  @NonNull
  public static FServerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // Every lookup shares this labeled block: a null result breaks out with id still holding the
    // id just tried, so only the first missing view in this order is reported. For example, if
    // both barriers are found but 2131361948 is not, the other twenty-three lookups are skipped
    // and the message names that id's resource.
    missingId: {
      id = 2131361923;
      // The variable's declared type fixes the type findChildViewById returns, so a view that has
      // the right id but a different class fails with ClassCastException here instead of breaking
      // out.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = 2131361924;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = 2131361948;
      AppCompatImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstImageButton == null) {
        break missingId;
      }

      id = 2131361949;
      AppCompatImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      id = 2131361957;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131361958;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131361959;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362145;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362209;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131362215;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131362216;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131362217;
      // Fetched as a plain View because it is an included layout's root; the next line wraps it in
      // its own binding.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      VToolbarBinding binding_toolbarBinding = VToolbarBinding.bind(toolbarBinding);

      id = 2131362400;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131362404;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131362439;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The text views are fetched one after another. Each one is required, so removing any of
      // them from the layout makes every bind of that layout throw.
      id = 2131362528;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362575;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362576;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362577;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131362586;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131362596;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131362597;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131362598;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131362599;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = 2131362605;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = 2131362606;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups have succeeded. The root is cast here, so a root
      // that is not a ConstraintLayout throws ClassCastException only after every lookup has run.
      return new FServerBinding((ConstraintLayout) rootView, topBarrier, bottomBarrier,
          firstImageButton, secondImageButton, firstButton, secondButton, thirdButton, guideline,
          firstLayout, secondLayout, thirdLayout, binding_toolbarBinding, firstList, secondList,
          scrollView, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
          seventhText, eighthText, ninthText, tenthText, eleventhText);
    }
    // Reached only through a break; getResourceName resolves the stored id to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException that carries the resource name, rather
    // than as a later null dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
