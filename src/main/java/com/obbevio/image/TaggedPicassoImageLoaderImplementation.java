/*
 * Implements TaggedImageLoader over Picasso through the wrapped PicassoImageLoader. Sized loads go
 * through loadSized or through sizeManager's URL rewriting, plain loads go through load, and
 * results land in views, callbacks or a blocking get. Each initWith variant only calls release on
 * the loader and returns this; none of them keeps the given context, fragment or activity.
 * Cancellation uses the static picasso instance rather than the wrapped loader.
 */
package com.obbevio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.RequestCreator;
import com.obbevio.R;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;
import com.obbevio.image.picasso.PicassoImageLoader;
import com.obbevio.image.picasso.PicassoImageRequestBuilder;
import com.obbevio.image.picasso.adapter.PicassoTargetAdapter;

import java.io.IOException;

public class TaggedPicassoImageLoaderImplementation implements TaggedImageLoader {
    public final PicassoImageLoader imageLoader;

    public TaggedPicassoImageLoaderImplementation(PicassoImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Nullable
    @Override
    public Bitmap downloadSync(String url, int width, int height) {
        return loadBitmapSync(url, width, height, true);
    }

    @Nullable
    @Override
    public Bitmap downloadSyncFit(String url, int width, int height, boolean preferArgb8888) {
        return loadBitmapSync(url, width, height, false);
    }

    @Nullable
    public final Bitmap loadBitmapSync(String url, int width, int height, boolean centerCrop) {
        try {
            RequestCreator creator = imageLoader.load(url)
                    .memoryPolicy(MemoryPolicy.NO_STORE);

            // Resizing and the crop mode apply only when both sizes are positive, because
            // Picasso's centerCrop and centerInside need a target size. A 300 by 0 request
            // therefore loads the original size with neither.
            if (width > 0 && height > 0) {
                creator.resize(width, height);

                if (centerCrop) {
                    creator.centerCrop();
                } else {
                    creator.centerInside();
                }
            }

            return creator.get();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void clear(ImageView imageView) {
        PicassoImageLoader.picasso.cancelRequest(imageView);
    }

    @Override
    public void loadUserPhoto(String imageUrl, ImageView imageTarget) {
        // fit() waits for the view's measured size and resizes to it, which gives centerCrop the
        // target size it needs.
        imageLoader.loadSized(ImageSizeType.NORMAL, imageUrl)
                .placeholder(R.drawable.default_user_image)
                .error(R.drawable.default_user_image)
                .fit()
                .centerCrop()
                .into(imageTarget);
    }

    @Override
    public void loadUserPhoto(String imageUrl, ImageLoadingCallback<Bitmap> imageLoadingCallback) {
        // With no view to measure, fit() cannot be used here. Picasso hands the placeholder and
        // error drawables to the target's prepare and failure callbacks.
        PicassoTargetAdapter simpleTarget = new PicassoTargetAdapter(imageLoadingCallback);
        imageLoader.loadSized(ImageSizeType.NORMAL, imageUrl)
                .placeholder(R.drawable.default_user_image)
                .error(R.drawable.default_user_image)
                .into(simpleTarget);
    }

    @Override
    public void loadStreamCoverPhoto(String imageUrl, ImageView imageView) {
        RequestCreator requestCreator = imageLoader.loadSized(ImageSizeType.NORMAL, imageUrl)
                .placeholder(R.drawable.ic_broadcast_24px)
                .error(R.drawable.ic_broadcast_24px);

        // For a local path starting with '/', the NO_CACHE policies skip the memory cache lookup
        // and the network disk cache, so a file rewritten at the same path shows its new content.
        if (imageUrl != null && imageUrl.startsWith("/")) {
            requestCreator
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE);
        }

        requestCreator.into(imageView);
    }

    @Override
    public TaggedImageLoader initWith(Context appContext) {
        imageLoader.release();
        return this;
    }

    @Override
    public TaggedImageLoader initWith(Fragment fragment) {
        fragment.getContext();
        imageLoader.release();
        return this;
    }

    @Override
    public TaggedImageLoader initWith(FragmentActivity activity) {
        imageLoader.release();
        return this;
    }

    @Override
    public TaggedImageRequestBuilder load(ImageSizeType imageSizeType, String imageUrl) {
        // The size type is applied by rewriting the URL through sizeManager before loading.
        RequestCreator requestCreator = imageLoader.load(
                imageLoader.sizeManager.getUrlForSize(imageSizeType, imageUrl));
        return new PicassoImageRequestBuilder(requestCreator);
    }

    @Override
    public TaggedImageRequestBuilder load(String imageUrl) {
        RequestCreator requestCreator = imageLoader.load(imageUrl);
        return new PicassoImageRequestBuilder(requestCreator);
    }

    @Override
    public TaggedImageRequestBuilder load(Uri imageUri) {
        RequestCreator requestCreator = imageLoader
                .load(imageUri != null ? imageUri.toString() : null);
        return new PicassoImageRequestBuilder(requestCreator);
    }
}
