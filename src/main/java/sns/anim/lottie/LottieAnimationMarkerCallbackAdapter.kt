/*
 * Turns Lottie markers into start and end callbacks as a ValueAnimator advances. The constructor
 * queues every marker boundary by frame and holds the earliest as pendingMarker. Each update
 * compares the view's current frame with that entry, fires the matching callback and moves to the
 * next. When the queue runs dry, the adapter removes itself from the view's update listeners.
 */
package sns.anim.lottie

import android.animation.ValueAnimator
import sns.anim.scene.data.AnimationMedia
import com.airbnb.lottie.model.Marker
import java.util.PriorityQueue

class LottieAnimationMarkerCallbackAdapter(
    private val view: SnsLottieAnimationView,
    private val media: AnimationMedia,
    private val callback: LottieAnimationMarkerCallback,
    markers: List<Marker>
) : ValueAnimator.AnimatorUpdateListener {
    private var pendingMarker: AnimationFrameMarker? = null
    /**
     * Ordered by frame, earliest first; 11 is only the initial capacity, and equal frames come out
     * in no guaranteed order.
     */
    private val queue = PriorityQueue<AnimationFrameMarker>(
        11,
        Comparator { lhs: AnimationFrameMarker, rhs: AnimationFrameMarker ->
            lhs.frame.compareTo(rhs.frame)
        })

    init {
        // Every marker starts at its start frame; markers with a duration also get an end entry.
        for (marker in markers) {
            queue.add(AnimationFrameMarker(marker, marker.startFrame, MarkerBoundary.START))
            // Example: startFrame = 10, durationFrames = 5 queues START at 10 and END at 15; durationFrames <= 0 gives START only.
            if (marker.durationFrames > 0f) {
                queue.add(
                    AnimationFrameMarker(
                        marker,
                        marker.startFrame + marker.durationFrames,
                        MarkerBoundary.END
                    )
                )
            }
        }
        // With an empty markers list this stays null, so updates do nothing.
        pendingMarker = queue.poll()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val marker = pendingMarker
        if (marker != null) {
            val frame = view.frame.toFloat()
            // Only one entry fires per update, so boundaries crossed in the same step fire on
            // consecutive updates, each given the current frame rather than the marker's.
            if (frame >= marker.frame) {
                when (marker.boundary) {
                    MarkerBoundary.START -> callback.onAnimationMarkerStart(
                        view,
                        media,
                        marker.marker,
                        frame
                    )

                    MarkerBoundary.END -> callback.onAnimationMarkerEnd(
                        view,
                        media,
                        marker.marker,
                        frame
                    )
                }
                pendingMarker = queue.poll()
                if (pendingMarker == null) {
                    view.removeUpdateListener(this)
                }
            }
        }
    }
}
