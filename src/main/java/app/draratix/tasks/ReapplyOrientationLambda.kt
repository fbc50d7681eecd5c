/*
 * Feeds the controller's own a value back into its a method once per run.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixBaseViewController

class ReapplyOrientationLambda(private val controller: DraraTixBaseViewController) {

    suspend fun run() {
        controller.a(controller.a)
    }
}
