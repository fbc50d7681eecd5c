package com.obbevio.model;

import android.net.Uri;

/**
 * A folder of the device's media, shown by its name and a preview of one of its images.
 */
public class MediaBucket {

    public final String name;

    public final Uri previewUri;

    public MediaBucket(String name, Uri previewUri) {
        this.name = name;
        this.previewUri = previewUri;
    }

    public String getName() {
        return name;
    }

    public Uri getPreviewUri() {
        return previewUri;
    }
}
