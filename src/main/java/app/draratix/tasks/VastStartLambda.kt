/*
 * Casts the controller's A field to VastLoader and calls prepare, then start, with the same
 * placement name, in that order.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixVastViewController
import vast.VastLoader

class VastStartLambda(
    private val controller: DraraTixVastViewController,
    private val placementName: String,
) {
    suspend fun run() {
        (controller.A as VastLoader).prepare(placementName)
        (controller.A as VastLoader).start(placementName)
    }
}
