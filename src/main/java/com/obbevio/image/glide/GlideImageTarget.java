/*
 * Glide target for an ImageView that switches scale type, and optionally tint, across a load. The
 * placeholder shows with the loading scale type and tint, the error drawable with the failed ones,
 * and an arriving bitmap with the loaded scale type and all color filters cleared. Instances come
 * only from the nested Builder, either directly or through two factories that differ only in the
 * loaded scale type.
 */
package com.obbevio.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.obbevio.util.TintUtils;

/**
 * A {@link ImageViewTarget} that sets the proper scale type and color on a {@link
 * ImageView} before setting the Bitmap.
 *
 */
public class GlideImageTarget extends ImageViewTarget<Bitmap> {
  public final ScaleType loadedScaleType;
  public final ScaleType loadingScaleType;
  public final ScaleType failedScaleType;
  /**
   * Zero means no tint, so both load callbacks skip TintUtils for it; a fully transparent color
   * cannot be used as a tint.
   */
  public int loadingTintColor = 0;
  public int errorTintColor = 0;

    private GlideImageTarget(
            ImageView view,
            ScaleType loadedScaleType,
            ScaleType loadingScaleType,
            ScaleType failedScaleType,
            int loadingTint,
            int errorTint
    ) {
        super(view);
        this.loadedScaleType = loadedScaleType;
        this.loadingScaleType = loadingScaleType;
        this.failedScaleType = failedScaleType;
        this.loadingTintColor = loadingTint;
        this.errorTintColor = errorTint;
    }

  @Override
  protected void setResource(@Nullable Bitmap bitmap) {
    getView().setScaleType(loadedScaleType);
    // Clears any loading or error tint so the bitmap draws untinted.
    getView().setColorFilter(null);
    getView().clearColorFilter();
    getView().setImageBitmap(bitmap);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    // Resetting first drops the previous bitmap and filters; the loading scale type then overrides
    // the loaded one just set.
    setResource(null);
    getView().setScaleType(loadingScaleType);
    if (loadingTintColor != 0) {
      TintUtils.setImageTint(getView(), loadingTintColor);
    }
    setDrawable(placeholder);
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // The failed scale type and, if set, the error tint replace those from onLoadStarted.
    setResource(null);
    getView().setScaleType(failedScaleType);
    if (errorTintColor != 0) {
      TintUtils.setImageTint(getView(), errorTintColor);
    }
    setDrawable(errorDrawable);
  }

  public static GlideImageTarget centerCropTarget(ImageView view) {
    Builder builder = new Builder();
    builder.scaleTypeCenterCrop = ScaleType.CENTER_CROP;
    // The chained assignment gives loading and failure the same CENTER_INSIDE, matching the
    // Builder defaults.
    builder.scaleTypeFailed = builder.scaleTypeLoading = ScaleType.CENTER_INSIDE;
    return builder.build(view);
  }

  public static GlideImageTarget fitCenterTarget(ImageView view) {
    Builder builder = new Builder();
    builder.scaleTypeCenterCrop = ScaleType.FIT_CENTER;
    builder.scaleTypeFailed = builder.scaleTypeLoading = ScaleType.CENTER_INSIDE;
    return builder.build(view);
  }

    public static class Builder {
        /**
         * Holds the loaded scale type whatever its name; fitCenterTarget sets it to FIT_CENTER.
         */
        public ScaleType scaleTypeCenterCrop = ScaleType.CENTER_CROP;
        public ScaleType scaleTypeLoading = ScaleType.CENTER_INSIDE;
        public ScaleType scaleTypeFailed = ScaleType.CENTER_INSIDE;
        public int loadingTintColor = 0;
        public int errorTintColor = 0;

        public GlideImageTarget build(ImageView view) {
            return new GlideImageTarget(
                    view,
                    scaleTypeCenterCrop,
                    scaleTypeLoading,
                    scaleTypeFailed,
                    loadingTintColor,
                    errorTintColor
            );
        }
    }
}
