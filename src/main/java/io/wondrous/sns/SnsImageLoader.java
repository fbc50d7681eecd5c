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
 * Interface for a custom image loader. It is also an {@link ImageLoader}: calls with
 * {@link ImageOptions} go to the {@link Options} overloads.
 */
public interface SnsImageLoader extends ImageLoader {

    /**
     * Immutable set of options for how an image is loaded, processed and presented.
     */
    public static class Options {


        /**
         * Presets. DEFAULT_ROUND_CROP sets circle crop only; ROUND_CROP_BORDERED sets circle crop
         * and border; PLAIN leaves every flag false with no placeholder.
         */
        public static final Options DEFAULT_ROUND_CROP;
        public static final Options ROUND_CROP_BORDERED;
        public static final Options PLAIN;
        /**
         * A user's profile photo: circle crop, as the other profile images.
         */
        public static final Options PROFILE_PHOTO;
        /**
         * An image as it comes: the plain options.
         */
        public static final Options DEFAULT;

        /**
         * All fields are final, so an Options never changes after construction.
         */
        public final boolean circleCrop;
        public final boolean centerCrop;
        public final boolean hasBorder;

        @DrawableRes
        public final int placeholderRes;

        @DrawableRes
        public final int fallbackRes;

        static {
            Builder roundCrop = new Builder();
            roundCrop.circleCrop = true;
            DEFAULT_ROUND_CROP = new Options(roundCrop);
            Builder roundCropBordered = new Builder();
            roundCropBordered.circleCrop = true;
            roundCropBordered.hasBorder = true;
            ROUND_CROP_BORDERED = new Options(roundCropBordered);
            Builder plain = new Builder();
            PLAIN = new Options(plain);
            PROFILE_PHOTO = DEFAULT_ROUND_CROP;
            DEFAULT = PLAIN;
        }

        /**
         * Field values are copied, so later changes to the builder do not affect this Options.
         */
        public Options(Builder builder) {
            this.circleCrop = builder.circleCrop;
            this.centerCrop = builder.centerCrop;
            this.hasBorder = builder.hasBorder;
            this.placeholderRes = builder.placeholderRes;
            this.fallbackRes = builder.fallbackRes;
        }

        // WARNING:  THIS SKIPS PLACEHOLDERs
        public Options(boolean crop, boolean centerCrop, boolean hasBorder) {
            this.circleCrop = crop;
            this.centerCrop = centerCrop;
            this.hasBorder = hasBorder;
            this.placeholderRes = 0;
            this.fallbackRes = 0;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder builder() {
            return newBuilder();
        }

        /**
         * The same crop and placeholder as the given image options; null stays null.
         */
        @Nullable
        public static Options from(@Nullable ImageOptions options) {
            if (options == null) return null;
            Builder builder = new Builder();
            builder.placeholderRes = options.getPlaceholder();
            builder.fallbackRes = options.getErrorDrawable();
            builder.circleCrop = options.isCircular();
            builder.centerCrop = options.getCenterCrop();
            return builder.build();
        }

        /**
         * Mutable holder with public fields that are set directly. Flags default to false and
         * resources to 0.
         */
        public static class Builder {

            @DrawableRes
            public int placeholderRes;
            @DrawableRes
            public int fallbackRes;
            public boolean circleCrop;
            public boolean centerCrop;
            public boolean hasBorder;

            public Builder() {

            }

            @Deprecated
            public Builder(Options options) {
                circleCrop = options.circleCrop;
                centerCrop = options.centerCrop;
                hasBorder = options.hasBorder;
                placeholderRes = options.placeholderRes;
                fallbackRes = options.fallbackRes;
            }

            public Builder centerCrop(boolean centerCrop) {
                this.centerCrop = centerCrop;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }

    }

    /**
     * Loads the given drawable resource into the view.
     */
    @MainThread
    void loadImage(@DrawableRes int resId, @NonNull ImageView view);

    /**
     * Loads the image for this URL into the view.
     */
    @MainThread
    void loadImage(@Nullable String url, @NonNull ImageView view);

    /**
     * Loads the image for this URL into the view with the given {@link Options}.
     */
    @MainThread
    void loadImage(@Nullable String url, @NonNull ImageView view, @Nullable Options options);

    /**
     * Loads a video profile avatar for this URL into the view with the given {@link Options}.
     */
    void loadVideoProfileAvatar(@Nullable String url, @NonNull ImageView view, @Nullable Options options);

    /**
     * Loads the image for this URL into the view, cropped round.
     */
    @Deprecated
    @MainThread
    void loadRoundImage(@Nullable String url, @NonNull ImageView view);

    /**
     * Blocking call to get the bitmap for a url.
     */
    @WorkerThread
    Bitmap getImageBlocking(@NonNull String url) throws IOException;

    /**
     * Blocking call to get the bitmap for a url with the given {@link Options}.
     */
    @WorkerThread
    Bitmap getImageBlocking(@NonNull String url, @Nullable Options options) throws IOException;

    /**
     * Asynchronous image loader.
     * <p>
     * Downloads a bitmap and passes it to the callback once loaded.
     */
    @MainThread
    void getBitmapAsync(@NonNull String url, @NonNull BitmapCallback callback);

    /**
     * Gets the bitmap for a url via a reactive type.
     */
    default Single<Bitmap> getImageSingle(@NonNull String url) {
        // fromCallable defers the blocking call until subscription and runs it on the subscribing
        // scheduler. An IOException arrives as onError.
        return Single.fromCallable(() -> getImageBlocking(url));
    }

    /**
     * Gets the bitmap for a url with the given {@link Options} via a reactive type.
     */
    default Single<Bitmap> getImageSingle(@NonNull String url, @Nullable Options options) {
        // Same deferral as the single-argument form; options are passed through unchanged,
        // including null.
        return Single.fromCallable(() -> getImageBlocking(url, options));
    }


    // Cancels the current request for the view
    @MainThread
    void cancel(@NonNull ImageView imageView);

    @Override
    default void loadImage(@Nullable String url, @NonNull ImageView view, @Nullable ImageOptions options) {
        loadImage(url, view, Options.from(options));
    }

    /**
     * Loads the image into the view; onImageReady runs once the image's bitmap has loaded.
     */
    @Override
    default void loadImage(@Nullable String url, @NonNull ImageView view, @Nullable ImageOptions options, @Nullable Runnable onImageReady) {
        loadImage(url, view, Options.from(options));
        if (url != null && onImageReady != null) {
            getBitmapAsync(url, bitmap -> onImageReady.run());
        }
    }

    @Override
    default void loadVideoProfileAvatar(@Nullable String url, @NonNull ImageView view, @Nullable ImageOptions options) {
        loadVideoProfileAvatar(url, view, Options.from(options));
    }

    @Override
    default Bitmap getImageBlocking(@NonNull String url, @Nullable ImageOptions options) throws IOException {
        return getImageBlocking(url, Options.from(options));
    }
}
