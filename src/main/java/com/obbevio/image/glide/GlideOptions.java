/*
 * Narrows the return type of Glide's RequestOptions builder methods to GlideOptions so chains keep
 * the subclass type. Each override calls the RequestOptions implementation and casts the result.
 * The cast holds because those methods return this instance or, with auto-clone on, a clone, and
 * clone keeps the runtime class. No override adds behavior beyond the cast.
 */
package com.obbevio.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose builder methods return {@link GlideOptions}.
 */
@SuppressWarnings("PMD")
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Passing true keeps the result out of the memory cache and skips reading from it.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions skipMemoryCache(boolean flag) {
    return (GlideOptions) super.skipMemoryCache(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions transform(@NonNull Transformation t) {
      return (GlideOptions) super.transform(t);
  }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean x) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(x);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Returns the GlideOptions type without a cast at the caller.
        return (GlideOptions) super.apply(other);
    }

    /**
     * After this call every builder method returns a changed clone and leaves this instance
     * locked, so callers must keep the returned value.
     */
    @Override
    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

  /**
   * Unlike optionalCenterCrop, the crop is required, so a resource type with no matching
   * transformation makes the load fail.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions decode(@NonNull Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  /**
   * DATA caches the fetched source, RESOURCE the decoded and transformed result, and ALL both.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
      return (GlideOptions) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions error(@DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  /**
   * A 100 by 100 bitmap decoded as RGB_565 takes 20,000 bytes against 40,000 for ARGB_8888, at the
   * cost of alpha.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @NonNull
  @Override
  public GlideOptions lock() {
    // Only marks the options locked and returns this same instance.
    return (GlideOptions) super.lock();
  }

  /**
   * Applied only to resource types that support it; others load untransformed.
   */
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

  /**
   * Fixes the target size in pixels instead of measuring the view; Target.SIZE_ORIGINAL keeps the
   * source dimensions.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  /**
   * The id and Drawable forms clear each other, so only the last placeholder set counts; error
   * behaves the same way.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions set(@NonNull Option option, @NonNull Object value) {
    return (GlideOptions) super.set(option, value);
  }

  /**
   * The key joins the cache keys, so changing it makes earlier cached entries miss.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

    /**
     * Returns a new copy that is unlocked with auto-clone off, whatever the state of this
     * instance.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
