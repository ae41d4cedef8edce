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
    // Every override here only narrows the return type so that chained calls stay typed as
    // GlideOptions. Each cast assumes the superclass returns an object of this class.
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions decode(@NonNull Class<?> value) {
    // Narrows the decoded class on these options, and value may be any class.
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
  public GlideOptions j() {
    return (GlideOptions) super.j();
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
  public GlideOptions l(@DrawableRes int value) {
    return (GlideOptions) super.l(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions n(@DrawableRes int value) {
    return (GlideOptions) super.n(value);
  }

  @Override
  @NonNull
  public GlideOptions W() {
    return (GlideOptions) super.W();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions X() {
    return (GlideOptions) super.X();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions Z() {
    return (GlideOptions) super.Z();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions a0() {
    return (GlideOptions) super.a0();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions override(int value0, int value1) {
    // The two ints go through unchanged and in the same order: value0 is the width, value1 the
    // height.
    return (GlideOptions) super.override(value0, value1);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions e0(@DrawableRes int value) {
    return (GlideOptions) super.e0(value);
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
    // Y ties the value type to the option's type, so a mismatched pair fails to compile.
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
    // The float passes through unchecked here. @FloatRange gives no bounds, so no range is
    // enforced by lint.
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions n0(boolean value) {
    return (GlideOptions) super.n0(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions o0(@NonNull Transformation<Bitmap> value) {
    return (GlideOptions) super.o0(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions t0(boolean value) {
    return (GlideOptions) super.t0(value);
  }

  /** @see BaseRequestOptions#apply(BaseRequestOptions) */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions apply(@NonNull BaseRequestOptions<?> value) {
    // The result is cast back to GlideOptions whatever subclass value has. Only the receiver's
    // class decides the return type.
    return (GlideOptions) super.apply(value);
  }

  @Override
  @NonNull
  public GlideOptions c() {
    return (GlideOptions) super.c();
  }
}
