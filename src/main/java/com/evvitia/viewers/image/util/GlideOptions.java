/*
 * Narrows the return type of RequestOptions' fluent setters to GlideOptions, so chained calls keep
 * this type. Every override delegates to the superclass and casts its result. The cast holds
 * because the superclass returns either this object or a clone of it, and clone keeps the runtime
 * class. GlideRequests wraps any other options into this type before storing them.
 */
package com.evvitia.viewers.image.util;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} subclass whose methods return {@link GlideOptions}.
 */
public final class GlideOptions extends RequestOptions {
  /** @see RequestOptions#clone() */
  @Override
  @CheckResult
  public GlideOptions clone() {
    // Copies the options. The runtime class is kept, so the cast succeeds, and later changes to
    // the copy leave the original untouched.
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions decode(@NonNull Class<?> value) {
    return (GlideOptions) super.decode(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy value) {
    return (GlideOptions) super.diskCacheStrategy(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions downsample(@NonNull DownsampleStrategy value) {
    return (GlideOptions) super.downsample(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions error(@DrawableRes int value) {
    return (GlideOptions) super.error(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions fallback(@DrawableRes int value) {
    return (GlideOptions) super.fallback(value);
  }

  @Override
  @NonNull
  public GlideOptions lock() {
    // Returns this same object marked locked, which is why there is no @CheckResult. Later setter
    // calls on it fail in Glide unless autoClone was called.
    return (GlideOptions) super.lock();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions override(int value0, int value1) {
    // Sets the target size in pixels, width then height. For example, override(200, 100) requests
    // a result 200 wide and 100 high.
    return (GlideOptions) super.override(value0, value1);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions placeholder(@DrawableRes int value) {
    return (GlideOptions) super.placeholder(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions priority(@NonNull Priority value) {
    return (GlideOptions) super.priority(value);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions sizeMultiplier(@FloatRange float value) {
    // Scales the target size and must be between 0 and 1. For example, 0.5 on a 400x200 target
    // loads at 200x100.
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions skipMemoryCache(boolean value) {
    return (GlideOptions) super.skipMemoryCache(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions transform(@NonNull Transformation<Bitmap> value) {
    return (GlideOptions) super.transform(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions useAnimationPool(boolean value) {
    return (GlideOptions) super.useAnimationPool(value);
  }

  /** @see BaseRequestOptions#apply(BaseRequestOptions) */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions apply(@NonNull BaseRequestOptions<?> value) {
    // Merges another options object into this one. GlideRequests calls this on a fresh
    // GlideOptions to convert plain RequestOptions.
    return (GlideOptions) super.apply(value);
  }

  @Override
  @NonNull
  public GlideOptions autoClone() {
    // Locks the options and makes each later setter act on a clone, leaving this instance
    // unchanged.
    return (GlideOptions) super.autoClone();
  }
}
