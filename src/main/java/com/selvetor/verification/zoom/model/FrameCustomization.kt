/*
 * Holds the frame's border and background colors and its corner radius, defaulting to a white
 * border on a black background.
 */
package com.selvetor.verification.zoom.model

import android.graphics.Color
import androidx.annotation.ColorInt

data class FrameCustomization(
    @ColorInt val borderColor: Int = Color.WHITE,
    @ColorInt val backgroundColor: Int = Color.BLACK,
    val frameCornerRadius: Int = 2
)
