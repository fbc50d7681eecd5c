package com.obbevio.image.glide;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.bumptech.glide.signature.ObjectKey;
import com.obbevio.image.ImageSizeManager;
import com.obbevio.image.ImageSizeType;

import java.util.ArrayList;
import java.util.List;

public class GlideAdaptiveRequestManager extends GlideRequestManager {

    public final ImageSizeManager sizeManager;
    public final TaggedDiskCache diskCache;

    public GlideAdaptiveRequestManager(
        ImageSizeManager sizeManager,
        TaggedDiskCache diskCache,
        RequestManager manager
    ) {
        super(manager);
        this.sizeManager = sizeManager;
        this.diskCache = diskCache;
    }

    /**
     * Finds a size that is available in the disk cache, checking the preferredSize first and then
     * FULLSCREEN, LARGE and NORMAL.
     * @param preferredSize The size to check first.
     * @param url The name of the image file.
     * @return The first size found in the disk cache, or null if there is none.
     */
    @Nullable
    public ImageSizeType findAvailableSizeType(ImageSizeType preferredSize, String url) {
        // Returns null without probing the other sizes when the preferred size has no URL.
        if (sizeManager.getUrlForSize(preferredSize, url) == null) {
            return null;
        }

        List<ImageSizeType> sizesToConsider = new ArrayList<>(3);
        sizesToConsider.add(ImageSizeType.FULLSCREEN);
        sizesToConsider.add(ImageSizeType.LARGE);
        sizesToConsider.add(ImageSizeType.NORMAL);
        // Remove, then insert at index 0, so the preferred size is checked first and only once.
        // For example, LARGE gives [LARGE, FULLSCREEN, NORMAL]. Any other preferred size adds a
        // fourth entry.
        sizesToConsider.remove(preferredSize);
        sizesToConsider.add(0, preferredSize);

        for (ImageSizeType t: sizesToConsider) {
            String fullUrl = sizeManager.getUrlForSize(t, url);

            // The cache is probed with an ObjectKey of the sized URL, so a hit depends on that
            // exact string. Empty URLs are skipped without a lookup.
            if (!TextUtils.isEmpty(fullUrl) && diskCache.get(new ObjectKey(fullUrl)) != null) {
                return t;
            }
        }

        return null;
    }
}
