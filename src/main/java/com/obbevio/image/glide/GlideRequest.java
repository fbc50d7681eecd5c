/*
 * Narrows the return type of Glide's RequestBuilder chain methods to GlideRequest so a request
 * keeps its subclass type through a chain. A request is built either from a Glide instance,
 * RequestManager, transcode class and Context, or by copying another builder under a new transcode
 * class. getDownloadOnlyRequest uses the copy path to turn this request into a File download. Each
 * override calls the RequestBuilder implementation and casts; the cast holds because those methods
 * return this instance or a clone, and clone keeps the runtime class.
 */
package com.obbevio.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * {@link RequestBuilder} whose builder methods return {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the loaded resource
 *     to.
 */
@SuppressWarnings("PMD")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Binds the request to the manager whose lifecycle pauses, resumes and clears it.
   */
  public GlideRequest(
          @NonNull Glide glide, @NonNull RequestManager requestManager,
          @NonNull Class<TranscodeType> transcodeClass,
          @NonNull Context context) {

    super(glide, requestManager, transcodeClass, context);
  }

  public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {

    // Reuses the source's glide, manager, context and model, and merges the source's options.
    super(transcodeClass, other);
  }

  /**
   * Passing true makes the load neither read nor write the memory cache.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {

    return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
  }

  /**
   * Overwrites transformations set earlier in the chain, such as centerCrop, rather than combining
   * with them.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transform(@NonNull Transformation t) {

    return (GlideRequest<TranscodeType>) super.transform(t);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean theta) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(theta);
  }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> theta) {
        // Keeps the listeners already set, unlike listener, which clears them first.
        return (GlideRequest<TranscodeType>) super.addListener(theta);
    }

    /**
     * Only fields set in theta overwrite this request's options; the others stay as they are.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> theta) {
        return (GlideRequest<TranscodeType>) super.apply(theta);
    }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<File> getDownloadOnlyRequest() {
    // Copies this request into a File-typed GlideRequest, then merges the download-only options.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

    /**
     * Drops every earlier listener, including ones added with addListener, before adding theta;
     * null leaves none.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> theta) {
        return (GlideRequest<TranscodeType>) super.listener(theta);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer theta) {
        return (GlideRequest<TranscodeType>) super.load(theta);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object theta) {
        // Both load overloads set the model, so each fully replaces the value set by the other.
        return (GlideRequest<TranscodeType>) super.load(theta);
    }

    /**
     * A null string is kept as the model; the request then fails at start and shows the fallback,
     * error or placeholder drawable, in that order of preference.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String theta) {
        return (GlideRequest<TranscodeType>) super.load(theta);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> theta) {
        // Only stores the thumbnail builder. Passing null clears it.
        return (GlideRequest<TranscodeType>) super.thumbnail(theta);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> theta) {
        // Rejects null, then stores the options.
        return (GlideRequest<TranscodeType>) super.transition(theta);
    }

    /**
     * The copy gets its own options, transition options and listener list, so later changes to
     * either builder do not reach the other.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

  /**
   * The crop is required: a resource type with no matching transformation fails the load, unlike
   * optionalCenterCrop.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> decode(@NonNull Class theta) {
    return (GlideRequest<TranscodeType>) super.decode(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  /**
   * theta decides whether source data, transformed results, both or neither go to disk.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy theta) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy theta) {
    return (GlideRequest<TranscodeType>) super.downsample(theta);
  }

  /**
   * Setting an error resource id clears an error Drawable set before, and the reverse.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> error(@DrawableRes int theta) {
    return (GlideRequest<TranscodeType>) super.error(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  /**
   * theta is a preference: images with alpha may still decode as ARGB_8888.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat theta) {
    return (GlideRequest<TranscodeType>) super.format(theta);
  }

  /**
   * Applied only where the resource type supports it.
   */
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

  /**
   * theta is the width and zeta the height in pixels; for example, override(200, 100) decodes to
   * fit 200 by 100 rather than the view's measured size.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> override(int theta, int zeta) {
    return (GlideRequest<TranscodeType>) super.override(theta, zeta);
  }

  /**
   * The id and Drawable forms clear each other, so only the last placeholder set counts.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int theta) {
    return (GlideRequest<TranscodeType>) super.placeholder(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable theta) {
    return (GlideRequest<TranscodeType>) super.placeholder(theta);
  }

  /**
   * Orders this request against other queued loads; it cancels none of them.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> priority(@NonNull Priority theta) {
    return (GlideRequest<TranscodeType>) super.priority(theta);
  }

  /**
   * theta names the option and zeta holds its value; a later set with the same option replaces it.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> set(@NonNull Option theta, @NonNull Object zeta) {
    return (GlideRequest<TranscodeType>) super.set(theta, zeta);
  }

  /**
   * theta becomes part of the cache keys, so a new key misses entries cached under the old one.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> signature(@NonNull Key theta) {
    return (GlideRequest<TranscodeType>) super.signature(theta);
  }
}
