/*
 * Fires marker start and end callbacks as a Lottie animation plays. Markers become entries in a
 * queue ordered by frame, and the earliest is held as pending. On each animator update, the view's
 * current frame is compared with it; once that frame is reached, the matching callback runs and
 * the next entry is taken.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.AnimationMedia
import sns.anim.lottie.AnimationFrameMarker
import sns.anim.lottie.MarkerBoundary
import android.animation.ValueAnimator
import io.wondrous.sns.ui.views.anim.lottie.SnsLottieAnimationView
import java.util.PriorityQueue
import com.airbnb.lottie.model.Marker

class LottieAnimationMarkerCallbackAdapter(
    private val view: SnsLottieAnimationView,
    private val media: AnimationMedia,
    private val callback: AnimationQueueEndHandler,
    markers: List<Marker>
) : ValueAnimator.AnimatorUpdateListener {


    private val queue = PriorityQueue<AnimationFrameMarker>(
        11,
        Comparator { o1, o2 -> o1.frame.compareTo(o2.frame) })

    private var pendingMarker: AnimationFrameMarker? = null

    /**
     * A marker with startFrame 10 and durationFrames 5 yields START at 10 and END at 15.
     */
    init {
        markers.forEach {
            queue.add(AnimationFrameMarker(it, it.startFrame, MarkerBoundary.START))
            // An END entry exists only for positive durationFrames, at startFrame + durationFrames.
            if (it.durationFrames > 0f) {
                queue.add(AnimationFrameMarker(it, it.startFrame + it.durationFrames, MarkerBoundary.END))
            }
        }
        pendingMarker = queue.poll()
    }

    /**
     * At most one entry fires per update, so entries passed together fire on later updates.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        pendingMarker?.let {
            val frame = view.frame.toFloat()
            if (frame >= it.frame) {
                when (it.boundary) {
                    MarkerBoundary.START -> callback.onFrameMarkerStart(media, it.marker, frame)
                    MarkerBoundary.END -> callback.onFrameMarkerEnd(media, it.marker, frame)
                }
                // Removing the listener after the last entry stops further checks.
                pendingMarker = queue.poll()
                if (pendingMarker == null) {
                    view.removeUpdateListener(this)
                }
            }
        }
    }
}
