package com.selvetor.verification.zoom.model

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Customize the User Experience of the "Oval Target"
 */
data class OvalCustomization(
    /**
     * What color the Oval Target should be stroked with.
     */
    @ColorInt val strokeColor: Int = Color.WHITE
)
