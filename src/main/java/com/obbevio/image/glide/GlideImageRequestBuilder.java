/*
 * Adapts a Glide bitmap RequestBuilder to the TaggedImageRequestBuilder interface. Most setters
 * record into one RequestOptions that starts with PREFER_RGB_565 decoding, while animate and
 * listener write straight to the wrapped builder. The options reach that builder only when an into
 * or preload call merges them, so every setter must run before those calls. The autoCenter and
 * autoFit flags pick the target that into(ImageView) uses.
 */
package com.obbevio.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.obbevio.image.glide.adapter.GlideRequestListenerAdapter;
import com.obbevio.image.glide.adapter.GlideSimpleTargetAdapter;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;

public class GlideImageRequestBuilder implements TaggedImageRequestBuilder {
    public RequestBuilder<Bitmap> requestBuilder;
    /**
     * Setters ignore the values RequestOptions returns; this works because a fresh RequestOptions
     * without auto-clone changes itself and returns itself.
     */
    public RequestOptions requestOptions;
    /**
     * On by default, so into(ImageView) uses a center-crop GlideImageTarget unless
     * autoCenter(false) is called.
     */
    public boolean autoCenterEnabled = true;
    public boolean autoFitEnabled = false;

    public GlideImageRequestBuilder(RequestBuilder<Bitmap> requestBuilder) {
        this.requestBuilder = requestBuilder;
        requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public TaggedImageRequestBuilder animate(@AnimRes int animResId) {
        // The raw TransitionOptions type lets the animation resource be set on bitmap transition
        // options; passing a new instance replaces any earlier transition.
        TransitionOptions options = new BitmapTransitionOptions();
        options.transition(animResId);
        requestBuilder.transition(options);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder diskCacheStrategy(Strategy strategy) {
        DiskCacheStrategy cacheStrategy;
        // A null strategy throws NullPointerException here; BOTH maps to Glide's ALL, and NONE or
        // any other value maps to NONE.
        switch (strategy) {
            case RESOURCE:
                cacheStrategy = DiskCacheStrategy.RESOURCE;
                break;
            case DATA:
                cacheStrategy = DiskCacheStrategy.DATA;
                break;
            case BOTH:
                cacheStrategy = DiskCacheStrategy.ALL;
                break;
            case NONE:
            default:
                cacheStrategy = DiskCacheStrategy.NONE;
        }
        requestOptions.diskCacheStrategy(cacheStrategy);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder circle() {
        requestOptions.circleCrop();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder centerCrop() {
        requestOptions.centerCrop();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder centerInside() {
        requestOptions.centerInside();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder fitCenter() {
        requestOptions.fitCenter();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder placeholder(@DrawableRes int placeholderResId) {
        requestOptions.placeholder(placeholderResId);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder placeholder(Drawable placeholderDrawable) {
        requestOptions.placeholder(placeholderDrawable);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder autoCenter(boolean value) {
        autoCenterEnabled = value;
        return this;
    }

    @Override
    public TaggedImageRequestBuilder autoFit(boolean value) {
        autoFitEnabled = value;
        return this;
    }

    @Override
    public TaggedImageRequestBuilder skipMemoryCache(boolean skipMemoryCache) {
        requestOptions.skipMemoryCache(skipMemoryCache);
        return this;
    }


    @Override
    public TaggedImageRequestBuilder error(@DrawableRes int errResId) {
        requestOptions.error(errResId);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder listener(ImageLoadingCallback<Bitmap> listener) {
        // Wraps the callback for Glide; a second call replaces the first listener, since
        // RequestBuilder.listener clears earlier ones.
        requestBuilder.listener(new GlideRequestListenerAdapter(listener));
        return this;
    }

    @Override
    public void into(ImageView target) {
        // autoFit wins over autoCenter: with both true the fit-center target is chosen, and with
        // the defaults (center true, fit false) the center-crop target is chosen.
        if (autoFitEnabled || autoCenterEnabled) {
            requestBuilder
                    .apply(requestOptions)
                    .into(autoFitEnabled ?
                            GlideImageTarget.fitCenterTarget(target) : // Fit Center
                            GlideImageTarget.centerCropTarget(target)); // Center Crop
        } else {
            // With both flags off, Glide builds its own view target, and no scale type is set
            // here.
            requestBuilder
                    .apply(requestOptions)
                    .into(target);
        }
    }

    @Override
    public void into(ImageLoadingCallback<Bitmap> callback) {
        // Merges the options the same way as into(ImageView), but the result goes to an adapter
        // wrapping the callback.
        requestBuilder
                .apply(requestOptions)
                .into(new GlideSimpleTargetAdapter(callback));
    }

    @Override
    public void into(ImageLoadingCallback<Bitmap> callback, int width, int height) {
        requestBuilder
                .apply(requestOptions)
                .into(new GlideSimpleTargetAdapter(callback, width, height));
    }

    @Override
    public void preload() {
        // Options must be merged here too, or the preload would ignore the cache strategy,
        // placeholder and transforms set on this builder.
        RequestBuilder<Bitmap> builder = requestBuilder.apply(requestOptions);
        // preload() uses Glide's SIZE_ORIGINAL for both sizes, so the preload is not resized to
        // fit any view.
        builder.preload();
    }
}
