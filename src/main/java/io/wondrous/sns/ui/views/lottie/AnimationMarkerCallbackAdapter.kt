/*
 * Reports Lottie marker start and end callbacks as playback crosses their frames. The constructor
 * turns markers into frame-ordered boundaries and holds the earliest as pendingMarker; each
 * animator update checks the view's current frame against it, reports it, polls the next, and
 * unregisters once none remain.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.AnimationMedia
import sns.anim.lottie.AnimationFrameMarker
import sns.anim.lottie.MarkerBoundary
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import com.airbnb.lottie.model.Marker
import java.util.PriorityQueue

internal class AnimationMarkerCallbackAdapter(
        private val view: SnsAnimationView,
        private val media: AnimationMedia,
        private val callback: AnimationViewCallbacks,
        markers: List<Marker>
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Ordered by frame alone, so a START and an END on the same frame may come out in either
     * order.
     */
    private val queue: PriorityQueue<AnimationFrameMarker> = PriorityQueue(11, Comparator<AnimationFrameMarker> { o1, o2 ->
        o1.frame.compareTo(o2.frame)
    })

    private var pendingMarker: AnimationFrameMarker?

    init {
        markers.forEach { marker ->
            queue.add(AnimationFrameMarker(marker, marker.startFrame, MarkerBoundary.START))
            // Zero-length markers get only a START entry.
            if (marker.durationFrames > 0f) {
                queue.add(AnimationFrameMarker(marker, marker.startFrame + marker.durationFrames, MarkerBoundary.END))
            }
        }
        pendingMarker = queue.poll()
    }

    @SuppressLint("RestrictedApi")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        pendingMarker?.let { marker ->
            val frame = view.frame.toFloat()
            // Only one boundary fires per update, so several boundaries passed in one jump fire on
            // successive updates.
            if (frame >= marker.frame) {
                when (marker.boundary) {
                    MarkerBoundary.START -> callback.onAnimationMarkerStart(view, media, marker.marker, frame)
                    MarkerBoundary.END -> callback.onAnimationMarkerEnd(view, media, marker.marker, frame)
                }

                pendingMarker = queue.poll()

                if (pendingMarker == null) {
                    // No markers left, so stop listening for updates.
                    view.removeUpdateListener(this)
                }
            }
        }
    }
}
