package com.obbevio.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;
import com.obbevio.image.glide.adapter.GlideRequestListenerAdapter;
import com.obbevio.image.glide.adapter.GlideSimpleTargetAdapter;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;

/**
 * Collects options in requestOptions and applies them only when into or preload runs. Calls made
 * after that do not reach the started request.
 */
public class GlideImageRequestBuilder implements TaggedImageRequestBuilder {
    public RequestBuilder<Bitmap> requestBuilder;
    public RequestOptions requestOptions;
    public boolean autoCenterEnabled = true;
    public boolean autoFitEnabled = false;

    public GlideImageRequestBuilder(RequestBuilder<Bitmap> requestBuilder) {
        this.requestBuilder = requestBuilder;
        // Every request starts with PREFER_RGB_565 unless an option call replaces it.
        requestOptions = new RequestOptions()
                .m(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public TaggedImageRequestBuilder animate(@AnimRes int animResId) {
        TransitionOptions options = new BitmapTransitionOptions();
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(animResId);
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory(builder.a, false);
        // Wraps the drawable cross-fade so it can apply to Bitmap results, which this builder
        // always loads.
        BitmapTransitionFactory transitionFactory = new BitmapTransitionFactory(factory);
        Preconditions.checkNotNull(transitionFactory, "Argument must not be null");
        options.b = transitionFactory;
        requestBuilder.V(options);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder diskCacheStrategy(Strategy strategy) {
        DiskCacheStrategy cacheStrategy;
        // NONE and any strategy not listed here map to the same value.
        switch (strategy) {
            case RESOURCE:
                cacheStrategy = DiskCacheStrategy.b;
                break;
            case DATA:
                cacheStrategy = DiskCacheStrategy.a;
                break;
            case BOTH:
                cacheStrategy = DiskCacheStrategy.d;
                break;
            case NONE:
            default:
                cacheStrategy = DiskCacheStrategy.c;
        }
        requestOptions.i(cacheStrategy);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder circle() {
        requestOptions.e();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder centerCrop() {
        requestOptions.c();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder centerInside() {
        requestOptions.d();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder fitCenter() {
        requestOptions.l();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder placeholder(@DrawableRes int placeholderResId) {
        requestOptions.u(placeholderResId);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder placeholder(Drawable placeholderDrawable) {
        requestOptions.v(placeholderDrawable);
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
        requestOptions.A(skipMemoryCache);
        return this;
    }


    @Override
    public TaggedImageRequestBuilder error(@DrawableRes int errResId) {
        requestOptions.u(errResId);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder listener(ImageLoadingCallback<Bitmap> listener) {
        requestBuilder.P(new GlideRequestListenerAdapter(listener));
        return this;
    }

    @Override
    public void into(ImageView target) {
        // Either flag routes the load through GlideImageTarget, which sets a scale type for each
        // load state. When both flags are true, autoFit wins and the fit-center target is used.
        // With both false, the view is passed straight to the request.
        if (autoFitEnabled || autoCenterEnabled) {
            requestBuilder
                    .H_2(requestOptions)
                    .M(autoFitEnabled ?
                            GlideImageTarget.fitCenterTarget(target) : // Fit Center
                            GlideImageTarget.centerCropTarget(target)); // Center Crop
        } else {
            requestBuilder
                    .H_2(requestOptions)
                    .O(target);
        }
    }

    @Override
    public void into(ImageLoadingCallback<Bitmap> callback) {
        requestBuilder
                .H_2(requestOptions)
                .M(new GlideSimpleTargetAdapter(callback));
    }

    @Override
    public void into(ImageLoadingCallback<Bitmap> callback, int width, int height) {
        // The explicit width and height go to the adapter, not to requestOptions.
        requestBuilder
                .H_2(requestOptions)
                .M(new GlideSimpleTargetAdapter(callback, width, height));
    }

    @Override
    public void preload() {
        // requestOptions is merged here exactly as in the into methods, so preloads use the same
        // options.
        RequestBuilder<Bitmap> builder = requestBuilder.H_2(requestOptions);
        // C is the RequestManager: GlideRequest's copy constructor passes it as the requestManager
        // argument.
        RequestManager manager = builder.C;
        // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the preload is not resized
        // to fit any view.
        builder.M(new PreloadTarget<>(manager, Integer.MIN_VALUE, Integer.MIN_VALUE));
    }
}
