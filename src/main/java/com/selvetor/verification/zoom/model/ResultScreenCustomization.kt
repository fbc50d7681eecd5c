package com.selvetor.verification.zoom.model

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt

/**
 * Modifies the content shown on the "Results Screen"
 */
data class ResultScreenCustomization(
    /**
     * The background of the screen.
     */
    @ColorInt val backgroundColor: Int = Color.BLACK,
    /**
     * The color of the text on the screen.
     */
    @ColorInt val textColor: Int = Color.WHITE,
    /**
     * The color of the activity indicator during the "Uploading" message.
     */
    @ColorInt val activityIndicatorColor: Int = Color.WHITE,
    /**
     * The fill color of the progress bar during the "Uploading" message.
     */
    @ColorInt val uploadProgressFillColor: Int = Color.WHITE,
    /**
     * The "track" color of the progress bar during the "Uploading" message.
     */
    @ColorInt val uploadProcessTrackColor: Int = Color.BLACK,
    /**
     * The background of the "result" animation.
     */
    @ColorInt val resultAnimationBackgroundColor: Int = Color.WHITE,
    /**
     * The color of the checkmark or X in the "result" animation.
     */
    @ColorInt val resultAnimationForegroundColor: Int = Color.CYAN,

    /**
     * The font to use for text on the screen.
     */
    val textFont: Typeface = Typeface.DEFAULT,
)
