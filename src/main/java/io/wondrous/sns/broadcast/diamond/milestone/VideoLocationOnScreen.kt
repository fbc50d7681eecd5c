package io.wondrous.sns.broadcast.diamond.milestone

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * A screenshot of one of the additional videos of a broadcast, with where that video sits on the
 * screen.
 */
data class VideoLocationOnScreen(
    val screenshot: Bitmap,
    val location: Rect
)
