package com.obbevio.image.glide;

import android.widget.ImageView;

/**
 * The scale types a ScaleTypeImageViewTarget gives its view for the loaded image, the placeholder
 * and the error image.
 */
public class ScaleTypeTargetBuilder {
    public ImageView.ScaleType successScaleType;

    public ImageView.ScaleType placeholderScaleType;

    public ImageView.ScaleType errorScaleType;
}
