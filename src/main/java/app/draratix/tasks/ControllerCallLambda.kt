/*
 * Wraps one call on the given base view controller in a suspend run method.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixBaseViewController

class ControllerCallLambda(private val controller: DraraTixBaseViewController) {

    suspend fun run() {
        controller.T()
    }
}
