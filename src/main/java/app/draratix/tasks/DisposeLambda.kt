/*
 * Wraps a single call on the controller's n member in a suspend method.
 */
package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixBaseViewController

class DisposeLambda(private val controller: DraraTixBaseViewController) {

    suspend fun run() {
        controller.n.E()
    }
}
