/*
 * Narrows the return type of RequestBuilder's fluent methods to GlideRequest, so a chain started
 * from GlideRequests stays typed. TranscodeType is the resource class delivered to the target.
 * Each override delegates to the superclass and casts its result, which holds because
 * RequestBuilder returns this builder or a clone of it. Instances come from GlideRequests.as,
 * which passes the Glide instance, the owning manager, the resource class and the context to the
 * constructor.
 */
package com.evvitia.viewers.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * {@link RequestBuilder} subclass whose methods return {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource that will be loaded into the target.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Package-private, so code outside this package gets builders through GlideRequests.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
    // Appends a listener to those already set, unlike listener(), which replaces them. A null
    // listener leaves the list as it is.
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  /** @see RequestBuilder#apply(BaseRequestOptions) */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> value) {
    return (GlideRequest<TranscodeType>) super.apply(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> autoClone() {
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    // Copies the builder together with its options, so the copy can be changed and loaded
    // separately from this one.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> value) {
    return (GlideRequest<TranscodeType>) super.decode(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy value) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> dontTransform() {
    // Turns off all transformations, including any a view's scale type would otherwise add.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy value) {
    return (GlideRequest<TranscodeType>) super.downsample(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> error(@DrawableRes int value) {
    // Drawable resource shown when the load fails.
    return (GlideRequest<TranscodeType>) super.error(value);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
    // Starts a whole second request when this one fails, and null removes any error request set
    // before. It has no @CheckResult, matching the superclass.
    return (GlideRequest<TranscodeType>) super.error(builder);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> fallback(@DrawableRes int value) {
    // Drawable shown when the model itself is null, as distinct from a load that fails.
    return (GlideRequest<TranscodeType>) super.fallback(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
    // Replaces every listener added before with this one, and null clears them all.
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  /** @see RequestBuilder#load(Bitmap) */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    // The bitmap is already in memory, so Glide skips the disk cache for this load.
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  /** @see RequestBuilder#load(Uri) */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  /** @see RequestBuilder#load(File) */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  /** @see RequestBuilder#load(Integer) */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    // Takes a drawable or raw resource id. A null id is treated like any null model, so fallback
    // or error handling applies.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // Accepts any other model, such as a URL string. Glide picks a loader for its runtime class
    // when the request runs.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> lock() {
    // Returns this builder locked, with no @CheckResult since the result is the receiver. Later
    // changes fail unless autoClone was set.
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> override(int value0, int value1) {
    // Pixel width value0 and height value1 for the decoded result, used instead of the target's
    // own size.
    return (GlideRequest<TranscodeType>) super.override(value0, value1);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int value) {
    return (GlideRequest<TranscodeType>) super.placeholder(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> priority(@NonNull Priority value) {
    return (GlideRequest<TranscodeType>) super.priority(value);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> signature(@NonNull Key value) {
    return (GlideRequest<TranscodeType>) super.signature(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange float value) {
    // A fraction from 0 to 1 of the target size. For example, 0.25 of an 800x400 view loads at
    // 200x100.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> skipMemoryCache(boolean value) {
    // Passing true bypasses only the memory cache; disk caching still follows diskCacheStrategy.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> value) {
    return (GlideRequest<TranscodeType>) super.transform(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... values) {
    // Applies all the transformations in order as one combined transformation. For example, a crop
    // followed by rounded corners.
    return (GlideRequest<TranscodeType>) super.transform(values);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> useAnimationPool(boolean value) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(value);
  }
}
