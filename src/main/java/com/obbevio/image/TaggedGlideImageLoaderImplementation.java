/*
 * Implements TaggedImageLoader over Glide by routing each request through the wrapped
 * GlideAdaptiveImageLoader. Sized loads go through its loadImage, plain URL loads go through its
 * glideRequestManager, and results land in image views, callbacks or a blocking future. One of the
 * initWith calls must run first, because clear and load(String) read glideRequestManager directly.
 * The fragment and activity variants install a lifecycle-bound GlideAdaptiveRequestManager in both
 * manager fields, while the context variant sets only glideRequestManager; each variant leaves an
 * existing manager in place.
 */
package com.obbevio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.obbevio.R;
import com.obbevio.image.glide.GlideAdaptiveImageLoader;
import com.obbevio.image.glide.GlideAdaptiveRequestManager;
import com.obbevio.image.glide.GlideImageRequestBuilder;
import com.obbevio.image.glide.GlideImageTarget;
import com.obbevio.image.glide.GlideRequestManager;
import com.obbevio.image.glide.adapter.GlideSimpleTargetAdapter;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;

import java.util.concurrent.ExecutionException;

public class TaggedGlideImageLoaderImplementation implements TaggedImageLoader {
    public final GlideAdaptiveImageLoader imageLoader;

    public TaggedGlideImageLoaderImplementation(GlideAdaptiveImageLoader glideImageLoader) {
        this.imageLoader = glideImageLoader;
    }

    @Nullable
    @Override
    public Bitmap downloadSync(String url, int width, int height) {
        // Crops to fill the box and decodes as RGB_565, which uses two bytes per pixel instead of
        // four.
        return loadBitmapSync(url, width, height, true, false);
    }

    @Nullable
    @Override
    public Bitmap downloadSyncFit(String url, int width, int height, boolean preferArgb8888) {
        return loadBitmapSync(url, width, height, false, preferArgb8888);
    }

    @Nullable
    public final Bitmap loadBitmapSync(String url, int width, int height, boolean centerCrop, boolean preferArgb8888) {
        try {
            RequestOptions requestOptions = (RequestOptions) new RequestOptions()
                    .skipMemoryCache(true);

            if (preferArgb8888) {
                requestOptions = (RequestOptions) requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
            } else {
                requestOptions = (RequestOptions) requestOptions.format(DecodeFormat.PREFER_RGB_565);
            }

            // centerCrop fills the whole box and trims the overflow, while fitCenter keeps the
            // full image inside the box, so one side may come out smaller.
            if (centerCrop) {
                requestOptions = (RequestOptions) requestOptions.centerCrop();
            } else {
                requestOptions = (RequestOptions) requestOptions.fitCenter();
            }

            RequestBuilder<Bitmap> requestBuilder = imageLoader.glideRequestManager
                    .loadBitmap(url)
                    .apply(requestOptions);

            // Integer.MIN_VALUE asks for the original size. The future is both target and
            // listener, so get() returns on success and throws ExecutionException on failure.
            FutureTarget<Bitmap> futureTarget = requestBuilder.submit(
                    width > 0 ? width : Integer.MIN_VALUE,
                    height > 0 ? height : Integer.MIN_VALUE
            );

            return futureTarget.get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    @Override
    public void clear(ImageView imageView) {
        // Cancels the view's pending load and releases what Glide holds for it;
        // glideRequestManager must already be set by initWith.
        RequestManager requestManager = imageLoader.glideRequestManager.requestManager;
        requestManager.clear(imageView);
    }

    @Override
    public void loadUserPhoto(String imageUrl, ImageView imageTarget) {
        RequestBuilder<Bitmap> requestBuilder = buildUserPhotoRequest(imageUrl);
        // shared options are created lazily on first use
        RequestOptions requestOptions = RequestOptions.centerCropTransform();
        requestBuilder
                .apply(requestOptions)
                .into(GlideImageTarget.centerCropTarget(imageTarget));
    }

    @Override
    public void loadUserPhoto(String imageUrl, ImageLoadingCallback<Bitmap> imageLoadingCallback) {
        buildUserPhotoRequest(imageUrl)
                .apply(new RequestOptions().disallowHardwareConfig())
                .into(new GlideSimpleTargetAdapter(imageLoadingCallback));
    }

    /**
     * Shared by both loadUserPhoto variants: it requests the NORMAL size for the URL and shows the
     * default user image while loading and when the load fails.
     */
    public final RequestBuilder<Bitmap> buildUserPhotoRequest(String imageUrl) {
        return imageLoader
                .loadImage(ImageSizeType.NORMAL, imageUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_user_image)
                        .error(R.drawable.default_user_image)
                );
    }

    @Override
    public void loadStreamCoverPhoto(String imageUrl, ImageView imageView) {
        RequestOptions options = (RequestOptions) new RequestOptions()
                .placeholder(R.drawable.ic_broadcast_24px)
                .error(R.drawable.ic_broadcast_24px);

        // A URL starting with '/' is treated as a local file path. A signature built from the
        // current time makes a fresh cache key on every call, so a file rewritten at the same path
        // is reloaded rather than served from cache. Remote URLs keep the default key.
        if (imageUrl != null && imageUrl.startsWith("/")) {
            options = (RequestOptions) options.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
        }

        imageLoader
                .loadImage(ImageSizeType.NORMAL, imageUrl)
                .apply(options)
                .into(imageView);
    }

    @Override
    public TaggedImageLoader initWith(Context appContext) {
        if (imageLoader.glideRequestManager == null) {
            imageLoader.glideRequestManager = new GlideRequestManager(Glide.with(appContext));
        }
        return this;
    }

    @Override
    public TaggedImageLoader initWith(Fragment fragment) {
        if (imageLoader.requestManager == null) {
            // The chained assignment stores one adaptive manager in both fields, so sized and
            // plain loads share the fragment's lifecycle.
            imageLoader.glideRequestManager = imageLoader.requestManager = new GlideAdaptiveRequestManager(
                    imageLoader.sizeManager, imageLoader.diskCache, Glide.with(fragment));
        }
        return this;
    }

    @Override
    public TaggedImageLoader initWith(FragmentActivity activity) {
        if (imageLoader.requestManager == null) {
            imageLoader.glideRequestManager = imageLoader.requestManager = new GlideAdaptiveRequestManager(
                    imageLoader.sizeManager, imageLoader.diskCache, Glide.with(activity));
        }
        return this;
    }

    @Override
    public TaggedImageRequestBuilder load(ImageSizeType imageSizeType, String imageUrl) {
        RequestBuilder<Bitmap> requestBuilder = this.imageLoader.loadImage(imageSizeType, imageUrl);
        return new GlideImageRequestBuilder(requestBuilder);
    }

    @Override
    public TaggedImageRequestBuilder load(String imageUrl) {
        // Goes straight to glideRequestManager, with no size type applied.
        RequestBuilder<Bitmap> requestBuilder = this.imageLoader.glideRequestManager.loadBitmap(imageUrl);
        return new GlideImageRequestBuilder(requestBuilder);
    }

    @Override
    public TaggedImageRequestBuilder load(Uri imageUri) {
        // A null Uri is passed on as a null URL, and the request is built by the loader's own
        // loadBitmap.
        RequestBuilder<Bitmap> requestBuilder = this.imageLoader
                .loadBitmap(imageUri != null ? imageUri.toString() : null);
        return new GlideImageRequestBuilder(requestBuilder);
    }
}
