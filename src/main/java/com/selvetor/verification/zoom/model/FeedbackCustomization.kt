package com.selvetor.verification.zoom.model

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt

/**
 * Customization parameters for the Feedback UI.
 */
data class FeedbackCustomization(
    @ColorInt val buttonColor: Int = Color.BLUE,
    val textFont: Typeface = Typeface.DEFAULT
)
