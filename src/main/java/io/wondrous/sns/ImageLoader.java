/*
 * Defines three ways to get an image: into an ImageView on the main thread, as a Bitmap by
 * blocking a worker thread, or as a Bitmap through a callback. getImageSingle is the only default
 * method; it wraps the blocking call in a Single so the caller chooses the thread by the scheduler
 * it subscribes on.
 */
package io.wondrous.sns;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import io.reactivex.Single;
import io.wondrous.sns.util.BitmapCallback;

import java.io.IOException;

/**
 * Loads the library's images; the host app gives the implementation.
 */
public interface ImageLoader {

    @MainThread
    void loadImage(@DrawableRes int resId, @NonNull ImageView view);

    @MainThread
    void loadImage(@Nullable String url, @NonNull ImageView view);

    @MainThread
    void loadImage(@Nullable String url, @NonNull ImageView view, @Nullable ImageOptions options);

    /**
     * Loads the image and runs {@code onImageReady} once it is shown.
     */
    void loadImage(@Nullable String url, @NonNull ImageView view, @Nullable ImageOptions options, @Nullable Runnable onImageReady);

    void loadVideoProfileAvatar(@Nullable String url, @NonNull ImageView view, @Nullable ImageOptions options);

    @Deprecated
    @MainThread
    void loadRoundImage(@Nullable String url, @NonNull ImageView view);

    /**
     * Blocks until the bitmap is ready and reports failure by throwing IOException.
     */
    @WorkerThread
    Bitmap getImageBlocking(@NonNull String url) throws IOException;

    @WorkerThread
    Bitmap getImageBlocking(@NonNull String url, @Nullable ImageOptions options) throws IOException;

    @MainThread
    void getBitmapAsync(@NonNull String url, @NonNull BitmapCallback callback);

    default Single<Bitmap> getImageSingle(@NonNull String url) {
        // fromCallable runs getImageBlocking once per subscription, and a thrown IOException
        // reaches the subscriber as the Single's error.
        return Single.fromCallable(() -> getImageBlocking(url));
    }

    @MainThread
    void cancel(@NonNull ImageView imageView);
}
