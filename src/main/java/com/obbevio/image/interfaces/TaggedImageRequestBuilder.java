/*
 * Declares a fluent image request: every option returns the builder so calls chain, and the void
 * into overloads or preload end the chain, with into delivering the result to an ImageView or an
 * ImageLoadingCallback.
 */
package com.obbevio.image.interfaces;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;

public interface TaggedImageRequestBuilder {

  /**
   * What the disk cache keeps: the decoded resource, the source data, both, or nothing.
   */
  enum Strategy {
    NONE,
    RESOURCE,
    DATA,
    BOTH
  }

  TaggedImageRequestBuilder animate(@AnimRes int animResId);

  /**
   * Takes this interface's own Strategy, so callers pick a cache policy without naming a loader
   * library's type.
   */
  TaggedImageRequestBuilder diskCacheStrategy(Strategy strategy);

  TaggedImageRequestBuilder circle();

  TaggedImageRequestBuilder centerCrop();

  TaggedImageRequestBuilder centerInside();

  TaggedImageRequestBuilder fitCenter();

  TaggedImageRequestBuilder placeholder(@DrawableRes int placeholderResId);

  TaggedImageRequestBuilder placeholder(Drawable placeholderDrawable);

  TaggedImageRequestBuilder autoCenter(boolean value);

  TaggedImageRequestBuilder autoFit(boolean value);

  TaggedImageRequestBuilder skipMemoryCache(boolean skipMemoryCache);

  TaggedImageRequestBuilder error(@DrawableRes int errResId);

  TaggedImageRequestBuilder listener(ImageLoadingCallback<Bitmap> listener);

  void into(ImageView target);

  void into(ImageLoadingCallback<Bitmap> callback);

  /**
   * Like into(callback), with a width and height passed along for the request.
   */
  void into(ImageLoadingCallback<Bitmap> callback, int width, int height);

  void preload();
}

