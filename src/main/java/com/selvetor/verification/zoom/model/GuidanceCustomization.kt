package com.selvetor.verification.zoom.model

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Personalize the Guidance Screens (including error states) of the Common Zoom Component.
 */
data class GuidanceCustomization(
    /**
     * The screen's background color.
     */
    @ColorInt val backgroundColor: Int = Color.BLACK,
    /**
     * The color of text on this screen.
     */
    @ColorInt val textColor: Int = Color.WHITE,
    /**
     * The color of the ready button.
     */
    @ColorInt val readyButtonColor: Int = Color.TRANSPARENT,
    /**
     * The color of the border on the "Ready" button.
     */
    @ColorInt val readyButtonBorderColor: Int = Color.WHITE,
    /**
     * The width of the border for the "Ready" button.
     */
    val readyButtonBorderWidth: Int = 2,
    /**
     * The corner radius for the "Ready" button.
     */
    val readyButtonCornerRadius: Int = 2,
    /**
     * An image showing which camera the user intends to use.
     */
    @DrawableRes val permissionsCameraImage: Int = 0,
    /**
     * The font to use for text on this screen.
     */
    val textFont: Typeface = Typeface.DEFAULT,
)
