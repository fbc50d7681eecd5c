/*
 * An AppGlideModule that configures Glide from the application's dependency graph: applyOptions
 * injects the caches, the pool and the client, then hands them to the builder, and
 * registerComponents swaps in the network loader. Glide calls applyOptions before
 * registerComponents, and the client field depends on that order.
 */
package com.obbevio.image.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.obbevio.TaggedApplication;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Sets Glide up with the application component's caches, bitmap pool and OkHttpClient, so the
 * application trims the same memory cache and pool that Glide fills.
 */
public class GlideConfiguration extends AppGlideModule {
    /**
     * Stays null until applyOptions injects the fields.
     */
    public OkHttpClient okHttpClient;
    public TaggedDiskCache diskCache;
    public LruResourceCache memoryCache;
    public LruBitmapPool bitmapPool;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Must come first, because the builder calls below read fields that are null until this
        // runs.
        TaggedApplication.appComponent().inject(this);
        // The builder wants a factory, so the lambda returns the one injected cache on every call.
        builder.setDiskCache(() -> diskCache);
        builder.setMemoryCache(memoryCache);
        builder.setBitmapPool(bitmapPool);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Network fetches for GlideUrl models now go through the injected OkHttpClient instead of
        // Glide's default URL loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
