/*
 * Builds the image loading stack. A URL formatter sized to the device's quality tier feeds Glide
 * and Picasso loaders for two loader interfaces, and unqualified requests for either interface get
 * the Glide one. Memory and disk limits are derived from the device memory class, a process-wide
 * DiskCache is shared with the image2 Glide loader, and Glide's memory cache and bitmap pool are
 * sized by Glide's MemorySizeCalculator. The loaders are unscoped and rebuilt on each injection,
 * while the caches, limits and size helpers beneath them are singletons.
 */
package com.obbevio.di.graph.module;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.obbevio.api.v1.di.HttpClient;
import com.obbevio.image.ImageSizeManager;
import com.obbevio.image.TaggedGlideImageLoaderImplementation;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.TaggedPicassoImageLoaderImplementation;
import com.obbevio.image.glide.GlideAdaptiveImageLoader;
import com.obbevio.image.glide.GlideClientFactory;
import com.obbevio.image.interfaces.DeviceConfig;

import dagger.Module;
import dagger.Provides;

import app.image.ImageQualitySetting;

import disklimits.DiskCacheLimiter;

import imagecache.DiskCache;

import app.image2.GlideImageLoader;
import app.image2.ImageLoader;
import app.image2.ImageUrlFormatter;
import app.image2.PicassoImageLoader;

import java.io.File;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import memorylimits.MemorySizeLimiter;

import okhttp3.OkHttpClient;

import app.picasso.PicassoHolder;

@Module
public abstract class ImagesModule {

    @Provides
    @Singleton
    public static ImageUrlFormatter provideImageConfig(ImageQualitySetting deviceTier) {
        return new ImageUrlFormatter(deviceTier);
    }

    @Provides
    public static ImageLoader provideImageLoader(@Named("glide") Provider<ImageLoader> glideImageLoader) {
        // Both this provider and the glide one are unscoped, so every injection builds a new
        // GlideImageLoader; Picasso is never built from here.
        return glideImageLoader.get();
    }

    @Provides
    @Singleton
    public static MemorySizeLimiter provideMemorySizeLimiter(Context context) {
        int maxSize = 10485760;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // The limit is the smaller of 10 MiB and one eighth of the memory class in MiB (131072
        // bytes per megabyte of class). A class of 64 gives 8 MiB, while 256 gives 32 MiB and is
        // capped to 10 MiB; the cap takes over from a class of 80.
        if (am != null) {
            maxSize = Math.min(
                maxSize,
                1048576 / 8 * am.getMemoryClass()
            );
        }

        return new MemorySizeLimiter(maxSize);
    }

    @Provides
    @Named("glide")
    public static ImageLoader provideGlideImageLoader(
        ImageUrlFormatter imageUrlFormatter,
        DiskCache diskCache,
        @HttpClient OkHttpClient okHttpClient
    ) {
        // The Glide client shares the singleton formatter and DiskCache.
        return new GlideImageLoader(
            new GlideClientFactory(
                imageUrlFormatter,
                diskCache

            ));
    }

    @Provides
    @Singleton
    public static DiskCacheLimiter provideDiskCacheLimiter(Context context) {
        // Without an ActivityManager the smaller default is used, not the 30 MB cap
        int maxSize = 10485760;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (am != null) {
            // With an ActivityManager the cap rises to 30 MiB, so the limit can exceed the 10 MiB
            // default: a class of 128 gives 16 MiB, and 256 gives 32 MiB, capped to 30.
            maxSize = Math.min(
                31457280,
                1048576 / 8 * am.getMemoryClass()
            );
        }

        return new DiskCacheLimiter(maxSize);
    }

    @Provides
    @Named("picasso")
    public static ImageLoader providePicassoImageLoader(
        Context context,
        ImageUrlFormatter imageUrlFormatter,
        @HttpClient OkHttpClient okHttpClient
    ) {
        return new PicassoImageLoader(new PicassoHolder(
            context,
            imageUrlFormatter
        ));
    }

    @Provides
    @Singleton
    public static DiskCache provideDiskCache(Context context) {
        File cacheDir = context.getCacheDir();
        DiskCache diskCache;
        // Lazily creates the shared instance on first use
        synchronized (DiskCache.class) {
            // If DiskCache.instance is already set, it is returned as is and this context's cache
            // folder is ignored. The lock keeps two concurrent first calls from creating two
            // instances.
            if (DiskCache.instance == null) {
                DiskCache.instance = new DiskCache(cacheDir);
            }
            diskCache = DiskCache.instance;
        }
        return diskCache;
    }

    @Provides
    @Singleton
    public static ImageSizeManager provideImageSizeManager(DeviceConfig deviceConfig) {
        return new ImageSizeManager(deviceConfig);
    }

    @Provides
    @Singleton
    public static LruResourceCache providesGlideMemoryCache(Context context) {
        // Glide's MemorySizeCalculator gives the cache and pool sizes for this device, and each of
        // these two providers builds its own calculator from the same context.
        return new LruResourceCache(new MemorySizeCalculator.Builder(context).build().getMemoryCacheSize());
    }

    @Provides
    @Singleton
    public static LruBitmapPool providesGlideBitmapPool(Context context) {
        return new LruBitmapPool(new MemorySizeCalculator.Builder(context).build().getBitmapPoolSize());
    }

    @Provides
    @Singleton
    public static TaggedDiskCache providesTaggedDiskCache(Context context) {
        return new TaggedDiskCache(context);
    }

    /**
     * The OkHttpClient reaches Glide through GlideConfiguration, not through the loader.
     */
    @Provides
    @Named("glide")
    public static TaggedImageLoader providesGlideImageLoader(
        ImageSizeManager imageSizeManager,
        TaggedDiskCache diskCache,
        @HttpClient OkHttpClient okHttpClient
    ) {
        // Built on the singleton ImageSizeManager and TaggedDiskCache, not on the DiskCache that
        // the image2 Glide loader uses.
        return new TaggedGlideImageLoaderImplementation(new GlideAdaptiveImageLoader(imageSizeManager, diskCache));
    }

    @Provides
    @Named("picasso")
    public static TaggedImageLoader providesPicassoImageLoader(
        Context context,
        ImageSizeManager imageSizeManager,
        @HttpClient OkHttpClient okHttpClient
    ) {
        // Fully qualified because the imported PicassoImageLoader is the image2 one.
        return new TaggedPicassoImageLoaderImplementation(
            new com.obbevio.image.picasso.PicassoImageLoader(context, imageSizeManager));
    }

    /**
     * Glide is the loader in use; the Picasso one is only built when asked for.
     */
    @Provides
    public static TaggedImageLoader provideTaggedImageLoader(
        @Named("glide") Provider<TaggedImageLoader> glideImageLoader,
        @Named("picasso") Provider<TaggedImageLoader> picassoImageLoader
    ) {
        return glideImageLoader.get();
    }
}
