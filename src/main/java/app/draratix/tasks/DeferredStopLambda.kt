/*
 * Stops the VAST controller's progress tracker; its C field must hold a ProgressTracker, or the
 * cast throws.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixVastViewController
import tracking.ProgressTracker

class DeferredStopLambda(private val controller: DraraTixVastViewController) {

    suspend fun run() {
        (controller.C as ProgressTracker).stop()
    }
}
