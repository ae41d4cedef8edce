/*
 * Binds a keypad layout: two ImageViews, ten Buttons and an inner layout. bind looks up each icon
 * and key of an inflated root by id and passes them, with the root, to the private constructor;
 * getRoot returns that root. Because bind stops at the first missing child and throws, a returned
 * binding always has every field set.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final Button keyOne;

  @NonNull
  public final Button keyTwo;

  @NonNull
  public final Button keyThree;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final Button keyFour;

  @NonNull
  public final Button keyFive;

  @NonNull
  public final Button keySix;

  @NonNull
  public final Button keySeven;

  @NonNull
  public final Button keyEight;

  @NonNull
  public final Button keyNine;

  @NonNull
  public final Button keyTen;

  private VKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull Button keyOne, @NonNull Button keyTwo,
      @NonNull Button keyThree, @NonNull ConstraintLayout innerLayout, @NonNull Button keyFour,
      @NonNull Button keyFive, @NonNull Button keySix, @NonNull Button keySeven,
      @NonNull Button keyEight, @NonNull Button keyNine, @NonNull Button keyTen) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.keyOne = keyOne;
    this.keyTwo = keyTwo;
    this.keyThree = keyThree;
    this.innerLayout = innerLayout;
    this.keyFour = keyFour;
    this.keyFive = keyFive;
    this.keySix = keySix;
    this.keySeven = keySeven;
    this.keyEight = keyEight;
    this.keyNine = keyNine;
    this.keyTen = keyTen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the throw with id still holding its id, and later
    // views are not searched.
    missingId: {
      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // Keys are checked in order keyOne to keyTen; if both keyFive and keyNine are missing, only
      // keyFive is reported because the search stops there.
      id = R.id.keyOne;
      Button keyOne = ViewBindings.findChildViewById(rootView, id);
      if (keyOne == null) {
        break missingId;
      }

      id = R.id.keyTwo;
      Button keyTwo = ViewBindings.findChildViewById(rootView, id);
      if (keyTwo == null) {
        break missingId;
      }

      id = R.id.keyThree;
      Button keyThree = ViewBindings.findChildViewById(rootView, id);
      if (keyThree == null) {
        break missingId;
      }

      // The root cast is placed between keyThree and keyFour; a root that is not a
      // ConstraintLayout throws ClassCastException there, before keyFour through keyTen are
      // searched.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = R.id.keyFour;
      Button keyFour = ViewBindings.findChildViewById(rootView, id);
      if (keyFour == null) {
        break missingId;
      }

      id = R.id.keyFive;
      Button keyFive = ViewBindings.findChildViewById(rootView, id);
      if (keyFive == null) {
        break missingId;
      }

      id = R.id.keySix;
      Button keySix = ViewBindings.findChildViewById(rootView, id);
      if (keySix == null) {
        break missingId;
      }

      id = R.id.keySeven;
      Button keySeven = ViewBindings.findChildViewById(rootView, id);
      if (keySeven == null) {
        break missingId;
      }

      id = R.id.keyEight;
      Button keyEight = ViewBindings.findChildViewById(rootView, id);
      if (keyEight == null) {
        break missingId;
      }

      id = R.id.keyNine;
      Button keyNine = ViewBindings.findChildViewById(rootView, id);
      if (keyNine == null) {
        break missingId;
      }

      id = R.id.keyTen;
      Button keyTen = ViewBindings.findChildViewById(rootView, id);
      if (keyTen == null) {
        break missingId;
      }

      // The ten Button arguments share one type, so a swapped pair still compiles but binds each
      // key to the other's field; the order must follow the constructor's parameter list.
      return new VKeyboardBinding((ConstraintLayout) rootView, firstIcon, secondIcon, keyOne,
          keyTwo, keyThree, innerLayout, keyFour, keyFive, keySix, keySeven, keyEight, keyNine,
          keyTen);
    }
    // Uses the id left by the failed lookup to name the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
