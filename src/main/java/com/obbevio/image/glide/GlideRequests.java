/*
 * Glide request manager subclass that makes typed requests GlideRequest builders. as() creates
 * those builders, and the asBitmap, asDrawable, asGif and load overrides call the base class,
 * whose builders are made through as(); that is why their casts to GlideRequest succeed. Request
 * options handed to the manager reach the base class as GlideOptions, wrapped in a new one when
 * they are not one already.
 */
package com.obbevio.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {

    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Passes this manager as the owner, so the request follows this manager's lifecycle and
        // default options.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // Glide's base asBitmap() is as(Bitmap.class) plus bitmap decode options, so the object is
        // the GlideRequest created in as(). The same holds for asDrawable and asGif.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<File> downloadOnly() {
        // Built through as() above, so the result is a GlideRequest with the download-only options.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer bitmap) {
        // Raw and drawable resource ids load as drawables through the asDrawable() path.
        return (GlideRequest<Drawable>) asDrawable().load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable String url) {
        // The URL is set on the builder from asDrawable(), and that builder is returned as a
        // GlideRequest.
        RequestBuilder<Drawable> builder = asDrawable();
        builder.load(url);
        return (GlideRequest<Drawable>) builder;
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // A GlideOptions is stored unchanged. Plain RequestOptions are applied onto a fresh
        // GlideOptions, so the manager's defaults keep the subclass type.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        }
        else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }

    }
}
