/*
 * Adapts an ImageLoader to the SnsImageLoader interface. The Single variants wrap the blocking
 * fetch so that it runs only on subscription, and the SnsImageLoader.Options overloads first
 * convert their options into ImageOptions. The other methods pass their arguments on to the
 * wrapped loader unchanged.
 */
package io.wondrous.sns

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import io.reactivex.Single
import io.wondrous.sns.util.BitmapCallback
import java.io.IOException

/**
 * Forwards every call to the wrapped loader; only the Single methods add behaviour. It serves
 * callers of either loader type.
 */
class SnsImageLoaderDelegate(
        private val loader: ImageLoader
) : SnsImageLoader {
    @WorkerThread
    @Throws(IOException::class)
    override fun getImageBlocking(url: String): Bitmap {
        // The declared IOException lets Java callers catch failures raised by the wrapped loader.
        return loader.getImageBlocking(url)
    }

    override fun getImageSingle(url: String): Single<Bitmap?> {
        // fromCallable defers the blocking fetch until subscription and runs it on the subscribing
        // thread unless subscribeOn is used; an IOException reaches subscribers through onError.
        return Single.fromCallable { getImageBlocking(url) }
    }

    @MainThread
    override fun loadImage(@DrawableRes drawable: Int, imageView: ImageView) {
        loader.loadImage(drawable, imageView)
    }

    @WorkerThread
    @Throws(IOException::class)
    override fun getImageBlocking(url: String, options: ImageLoaderOptions?): Bitmap {
        return loader.getImageBlocking(url, options)
    }

    /**
     * Declared without override, unlike the other overloads; the same deferred fetch is used, and
     * null options are passed through.
     */
    fun getImageSingle(url: String, options: ImageLoaderOptions?): Single<Bitmap?> {
        return Single.fromCallable { getImageBlocking(url, options) }
    }

    @MainThread
    override fun loadImage(url: String?, imageView: ImageView) {
        loader.loadImage(url, imageView)
    }

    @MainThread
    override fun loadImage(url: String?, target: ImageView, options: ImageLoaderOptions?) {
        loader.loadImage(url, target, options)
    }

    override fun loadImage(url: String?, target: ImageView, options: ImageLoaderOptions?, onImageReady: Runnable?) {
        loader.loadImage(url, target, options, onImageReady)
    }

    @MainThread
    override fun cancel(imageView: ImageView) {
        loader.cancel(imageView)
    }

    @MainThread
    override fun getBitmapAsync(url: String, callback: BitmapCallback) {
        loader.getBitmapAsync(url, callback)
    }

    @Deprecated("Deprecated in Java")
    @MainThread
    override fun loadRoundImage(url: String?, imageView: ImageView) {
        loader.loadRoundImage(url, imageView)
    }

    override fun loadVideoProfileAvatar(url: String?, target: ImageView, options: ImageLoaderOptions?) {
        loader.loadVideoProfileAvatar(url, target, options)
    }

    // The SnsImageLoader.Options overloads forward with the same crop, placeholder and error image.

    override fun loadImage(url: String?, target: ImageView, options: SnsImageLoader.Options?) {
        // The safe call keeps null options null, so the wrapped loader receives null rather than a
        // default ImageOptions.
        loader.loadImage(url, target, options?.toImageOptions())
    }

    override fun loadVideoProfileAvatar(url: String?, target: ImageView, options: SnsImageLoader.Options?) {
        loader.loadVideoProfileAvatar(url, target, options?.toImageOptions())
    }

    @WorkerThread
    @Throws(IOException::class)
    override fun getImageBlocking(url: String, options: SnsImageLoader.Options?): Bitmap {
        return loader.getImageBlocking(url, options?.toImageOptions())
    }

    /**
     * Maps placeholderRes to placeholder, fallbackRes to errorDrawable, circleCrop to isCircular
     * and centerCrop to centerCrop.
     */
    private fun SnsImageLoader.Options.toImageOptions() =
        ImageOptions(placeholder = placeholderRes, errorDrawable = fallbackRes, isCircular = circleCrop, centerCrop = centerCrop)
}
