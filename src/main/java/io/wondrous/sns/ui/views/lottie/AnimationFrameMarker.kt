/*
 * Pairs a Lottie marker with the frame and boundary where it fires.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.lottie.MarkerBoundary
import com.airbnb.lottie.model.Marker

data class AnimationFrameMarker(
    val marker: Marker,
    val frame: Float,
    val boundary: MarkerBoundary
)
