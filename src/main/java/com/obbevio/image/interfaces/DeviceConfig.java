package com.obbevio.image.interfaces;

import app.image2.ImageSize;
import com.obbevio.image.ImageSizeType;

/**
 * The image size this device loads for each kind of image.
 */
public interface DeviceConfig {
    ImageSize getImageSize(ImageSizeType imageSizeType);
}
