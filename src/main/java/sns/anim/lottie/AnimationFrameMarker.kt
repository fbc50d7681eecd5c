/*
 * Pairs a Lottie marker with the frame where one boundary fires.
 */
package sns.anim.lottie

import com.airbnb.lottie.model.Marker

data class AnimationFrameMarker(
    val marker: Marker,
    val frame: Float,
    val boundary: MarkerBoundary
)
