/*
 * Routes the live library's image calls to the app's TaggedImageLoader. Every ImageView load ends
 * in the three-argument loadImage, which maps the library's Options onto the app's request builder
 * before calling into(view). Bitmap loads and cancel go straight to the app loader.
 */
package com.obbevio.sns;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsImageLoaderImpl;
import io.wondrous.sns.util.BitmapCallback;

/**
 * The live library's image loader, loading through the app's TaggedImageLoader with the crop,
 * placeholder and error image the options ask for.
 */
public class SnsTaggedImageLoader extends SnsImageLoaderImpl {
    public final TaggedImageLoader imageLoader;

    public SnsTaggedImageLoader(Context context, TaggedImageLoader imageLoader) {
        super(context);
        this.imageLoader = imageLoader;
    }

    @Override
    public void loadImage(@Nullable String url, @NonNull ImageView view) {
        // Plain loads take the same path as the others, using the PLAIN options.
        loadImage(url, view, SnsImageLoader.Options.PLAIN);
    }

    @Override
    public void loadImage(@Nullable String url, @NonNull ImageView view, @Nullable SnsImageLoader.Options options) {
        // Each builder call returns the request to use next, so the result is reassigned at every
        // step.
        TaggedImageRequestBuilder request = imageLoader.load(url);
        // Null options give a plain load with no crop, placeholder or error image.
        if (options != null) {
            // Circle crop takes precedence: with both circleCrop and centerCrop set, only circle()
            // is applied.
            if (options.circleCrop) {
                request = request.circle();
            } else if (options.centerCrop) {
                request = request.centerCrop();
            }
            // 0 is not a valid Android resource id, so a zero placeholderRes or fallbackRes means
            // none is set.
            if (options.placeholderRes != 0) {
                request = request.placeholder(options.placeholderRes);
            }
            if (options.fallbackRes != 0) {
                request = request.error(options.fallbackRes);
            }
        }
        request.into(view);
    }

    @Override
    public void loadRoundImage(@Nullable String url, @NonNull ImageView view) {
        // Round images are loads with the DEFAULT_ROUND_CROP options, which applies circle() when
        // circleCrop is set.
        loadImage(url, view, SnsImageLoader.Options.DEFAULT_ROUND_CROP);
    }

    @Override
    public void getBitmapAsync(@NonNull String url, @NonNull BitmapCallback callback) {
        // The callback's onBitmapReady runs only on success; on failure it is never called.
        imageLoader.load(url).into(new ImageLoadingCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap resource) {
                callback.onBitmapReady(resource);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void cancel(@NonNull ImageView imageView) {
        imageLoader.clear(imageView);
    }
}
