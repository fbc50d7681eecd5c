/*
 * Implements the tagged image request builder over a Picasso RequestCreator. Most options are
 * forwarded to the creator and return this for chaining; animate, autoCenter, autoFit and
 * diskCacheStrategy change nothing. A callback set with listener() is kept in a field and used
 * only by into(ImageView), while the callback forms of into take their own. Set the options first,
 * then finish with one into or preload call.
 */
package com.obbevio.image.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;
import com.obbevio.image.picasso.adapter.PicassoListenerAdapter;
import com.obbevio.image.picasso.adapter.PicassoTargetAdapter;

public class PicassoImageRequestBuilder implements TaggedImageRequestBuilder {

    public final RequestCreator requestCreator;

    public PicassoImageRequestBuilder(RequestCreator requestCreator) {
        this.requestCreator = requestCreator;
    }

    @Override
    public TaggedImageRequestBuilder animate(@AnimRes int resId) {
        // no animation support available
        return this;
    }

    @Override
    public TaggedImageRequestBuilder autoCenter(boolean on) {
        // no autoCenter support available
        return this;
    }

    @Override
    public TaggedImageRequestBuilder autoFit(boolean on) {
        // no autoFit support available
        return this;
    }

    @Override
    public TaggedImageRequestBuilder centerCrop() {
        // fit() takes its size from the target ImageView, and Picasso does not allow fit with
        // resize or with a Target. This option, centerInside and fitCenter therefore suit
        // into(ImageView) only.
        requestCreator.fit().centerCrop();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder centerInside() {
        requestCreator.fit().centerInside();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder circle() {
        requestCreator.transform(new PicassoCircleTransformation());
        return this;
    }

    @Override
    public TaggedImageRequestBuilder diskCacheStrategy(Strategy strategy) {
        // no diskCacheStrategy support available
        return this;
    }

    @Override
    public TaggedImageRequestBuilder error(@DrawableRes int resId) {
        // The error resource is shown when the load fails.
        requestCreator.error(resId);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder fitCenter() {
        // Makes the same calls as centerInside(): the whole image is scaled to fit inside the
        // view.
        requestCreator.fit().centerInside();
        return this;
    }

    @Override
    public void into(ImageView imageView) {
        // reset old image
        imageView.setImageBitmap(null);

        // add listener
        new PicassoListenerAdapter(requestCreator, imageView, callback);
    }

    @Override
    public TaggedImageRequestBuilder listener(ImageLoadingCallback<Bitmap> requestListener) {
        // Kept only for a later into(ImageView) call; the callback forms of into ignore it.
        this.callback = requestListener;
        // attach callback
        return this;
    }

    @Override
    public TaggedImageRequestBuilder placeholder(@DrawableRes int resourceId) {
        requestCreator.placeholder(resourceId);
        return this;
    }

    @Override
    public TaggedImageRequestBuilder placeholder(Drawable placeHolderDrawable) {
        requestCreator.placeholder(placeHolderDrawable);
        return this;
    }

    @Override
    public void preload() {
        // fetch() loads the image with no target, warming Picasso's caches for a later request of
        // the same image.
        requestCreator.fetch();
    }

    @Override
    public TaggedImageRequestBuilder skipMemoryCache(boolean skip) {
        // false leaves the memory policy unchanged. true both skips the memory-cache lookup and
        // keeps the result out of that cache.
        if (skip) {
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }
        return this;
    }

    @Override
    public void into(ImageLoadingCallback<Bitmap> callback) {
        // No resize is set here, so the image is decoded at its full size, still as RGB_565 if
        // built by PicassoImageLoader.
        requestCreator.into(new PicassoTargetAdapter(callback));

    }

    @Override
    public void into(ImageLoadingCallback<Bitmap> callback, int viewWidth, int viewHeight) {
        // Scales the image to fit inside the box while keeping its aspect ratio: a 2000x1000 image
        // with 500x500 yields 500x250.
        requestCreator.resize(viewWidth, viewHeight).centerInside().into(new PicassoTargetAdapter(callback));

    }

    public ImageLoadingCallback<Bitmap> callback;
}
