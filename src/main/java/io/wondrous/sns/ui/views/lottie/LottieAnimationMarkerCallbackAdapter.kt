package io.wondrous.sns.ui.views.lottie

import android.animation.ValueAnimator
import io.wondrous.sns.ui.views.anim.lottie.SnsLottieAnimationView
import java.util.PriorityQueue
import x3.i_2

class LottieAnimationMarkerCallbackAdapter(
    private val view: SnsLottieAnimationView,
    private val media: AnimationMedia,
    private val callback: AnimationQueueEndHandler,
    markers: List<i_2>
) : ValueAnimator.AnimatorUpdateListener {


    /**
     * Ordered by frame so boundaries fire in playback order; 11 is only the initial capacity.
     */
    private val queue = PriorityQueue<AnimationFrameMarker>(
        11,
        Comparator { o1, o2 -> o1.frame.compareTo(o2.frame) })

    private var pendingMarker: AnimationFrameMarker? = null

    init {
        markers.forEach {
            queue.add(AnimationFrameMarker(it, it.b, MarkerBoundary.START))
            // An END entry exists only for positive c, placed at frame b + c.
            if (it.c > 0f) {
                queue.add(AnimationFrameMarker(it, it.b + it.c, MarkerBoundary.END))
            }
        }
        // Only one boundary is awaited at a time; null means none remain.
        pendingMarker = queue.poll()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        pendingMarker?.let {
            val frame = view.frame
            // At most one boundary fires per update, even when playback skipped past several.
            if (frame >= it.frame) {
                when (it.boundary) {
                    MarkerBoundary.START -> callback.onFrameMarkerStart(media, it.marker, frame)
                    MarkerBoundary.END -> callback.onFrameMarkerEnd(media, it.marker, frame)
                }
                pendingMarker = queue.poll()
                // Stops listening once every boundary has fired.
                if (pendingMarker == null) {
                    view.removeUpdateListener(this)
                }
            }
        }
    }
}
