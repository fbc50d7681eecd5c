package com.selvetor.verification.zoom.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Personalize the "Improve Lighting" prompt on the Common Zoom Component
 */
data class LowLightCustomization(
    @ColorInt val color: Int = Color.BLACK,
    @ColorInt val feedbackBackgroundColor: Int = Color.BLACK,
    @DrawableRes val brandingIcon: Int = 0,
    @DrawableRes val cancelIcon: Int = 0,
)
