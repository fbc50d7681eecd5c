package com.selvetor.verification.zoom.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Modify the appearance of the "Camera Overlay" that's part of the Common Zoom Component
 */
data class OverlayCustomization(

    /**
     * The colour of the background.
     */
    @ColorInt val backgroundColor: Int = Color.BLACK,

    /**
     * The branding icon (drawable resource).
     */
    @DrawableRes val brandingIcon: Int = 0,
)
