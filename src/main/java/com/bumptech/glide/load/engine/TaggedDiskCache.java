package com.bumptech.glide.load.engine;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

/**
 * Glide's disk cache in its default place (the app's cache directory) and size, read to tell
 * whether an image is already on disk.
 */
public class TaggedDiskCache extends DiskLruCacheWrapper {

    public TaggedDiskCache(Context context) {
        super(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR),
            DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
    }
}
