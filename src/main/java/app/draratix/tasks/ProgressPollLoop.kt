/*
 * Reports the video player's duration and current position to the progress tracker every 500 ms,
 * until the calling coroutine is cancelled.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixVastViewController
import ch.ProgressTracker
import kotlinx.coroutines.delay

internal suspend fun DraraTixVastViewController.progressPollLoop() {
    while (true) {
        (progressTracker as ProgressTracker).reportProgress(
            videoPlayer().duration.toLong(),
            videoPlayer().currentPosition.toLong()
        )
        delay(500L)
    }
}
