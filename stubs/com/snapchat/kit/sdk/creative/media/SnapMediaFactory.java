// Stand-in for Snap Kit's Creative Kit (com.snapchat.kit.sdk:creative, not served on Maven Central):
// makes a sticker from an image file.
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.models.SnapSticker;

import java.io.File;

public final class SnapMediaFactory {
    public SnapSticker getSnapStickerFromFile(File file) {
        return new SnapSticker(file);
    }
}
