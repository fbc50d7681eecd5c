package io.wondrous.sns.ui.views.lottie

import x3.i_2

/**
 * One boundary of a marker; a marker with positive c yields two entries.
 */
data class AnimationFrameMarker(
    val marker: i_2,
    val frame: Float,
    val boundary: MarkerBoundary
)
