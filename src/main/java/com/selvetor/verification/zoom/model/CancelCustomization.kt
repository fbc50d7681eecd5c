/*
 * Holds the drawable resource used for the cancel button icon; it defaults to 0.
 */
package com.selvetor.verification.zoom.model

import androidx.annotation.DrawableRes

data class CancelCustomization(
    @DrawableRes val cancelButtonIcon: Int = 0
)
