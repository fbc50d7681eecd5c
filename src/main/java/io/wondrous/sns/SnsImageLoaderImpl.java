/*
 * An abstract base for an SnsImageLoader. It puts drawable resources straight into the view and
 * routes video profile avatars through the options-based URL loadImage. Both Single getters return
 * the interface defaults, which wrap getImageBlocking. Subclasses supply URL loading by overriding
 * the remaining methods.
 */
package io.wondrous.sns;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;
import io.wondrous.sns.util.BitmapCallback;

import java.io.IOException;

public abstract class SnsImageLoaderImpl implements SnsImageLoader {

    public SnsImageLoaderImpl(Context context) {
        context.getApplicationContext();
    }

    @Override
    public void loadImage(@DrawableRes int resId, @NonNull ImageView view) {
        // Sets the resource directly and synchronously, with no options, placeholder or fallback.
        view.setImageResource(resId);
    }

    @Override
    public void loadRoundImage(@Nullable String url, @NonNull ImageView view) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void loadVideoProfileAvatar(@Nullable String url, @NonNull ImageView view, @Nullable Options options) {
        // Avatars take the same path as ordinary images, so a subclass's loadImage(url, view,
        // options) governs both.
        loadImage(url, view, options);
    }

    @Override
    public Bitmap getImageBlocking(@NonNull String url) throws IOException {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Bitmap getImageBlocking(@NonNull String url, @Nullable Options options) throws IOException {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void loadImage(@Nullable String url, @NonNull ImageView view) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void loadImage(@Nullable String url, @NonNull ImageView view, @Nullable Options options) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void getBitmapAsync(@NonNull String url, @NonNull BitmapCallback callback) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void cancel(@NonNull ImageView imageView) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Single<Bitmap> getImageSingle(@NonNull String url) {
        // Single.fromCallable calls getImageBlocking only on subscription, on the subscriber's
        // scheduler, and delivers any IOException as onError.
        return SnsImageLoader.super.getImageSingle(url);
    }

    @Override
    public Single<Bitmap> getImageSingle(@NonNull String url, @Nullable Options options) {
        return SnsImageLoader.super.getImageSingle(url, options);
    }

}
