package com.obbevio.util.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded bitmaps kept by key, the least recently used dropped first once they take more than an
 * eighth of the heap.
 */
public class BitmapCache {

    public final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };
}
