// Stand-in for the Rive Android runtime (app.rive:rive-android): see core/PlayableInstance.kt.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.File

/**
 * A view that plays a Rive file through its [controller]; it draws nothing.
 */
open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    val controller = RiveFileController()

    fun registerListener(listener: RiveFileController.Listener) = controller.registerListener(listener)

    fun setRiveBytes(bytes: ByteArray) = controller.setFile(File(bytes))

    /**
     * Drops the file now playing.
     */
    fun reset() = controller.setFile(null)

    /**
     * Keeps the controller's state for a later restore; this stand-in draws nothing, so there is
     * no state beyond the file the controller already holds.
     */
    fun saveControllerState() {
    }
}
