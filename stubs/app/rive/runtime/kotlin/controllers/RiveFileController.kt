// Stand-in for the Rive Android runtime (app.rive:rive-android): see core/PlayableInstance.kt.
package app.rive.runtime.kotlin.controllers

import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.PlayableInstance

/**
 * Holds the file a view plays and tells its listeners of playback. Nothing is rendered here: a
 * file set with [setFile] plays its one animation, which ends at once.
 */
class RiveFileController {

    interface Listener {
        fun notifyPlay(animation: PlayableInstance)
        fun notifyPause(animation: PlayableInstance)
        fun notifyStop(animation: PlayableInstance)
        fun notifyLoop(animation: PlayableInstance)
        fun notifyStateChanged(stateMachineName: String, stateName: String)
    }

    private val listeners = mutableListOf<Listener>()
    private var current: File? = null

    /**
     * The file now playing; setting it works as [setFile].
     */
    var file: File?
        @JvmName("file") get() = current
        @JvmName("file") set(value) = setFile(value)

    /**
     * A new file plays at once; null stops and drops the current one.
     */
    fun setFile(file: File?) {
        this.current = file
        if (file != null) {
            val animation = object : PlayableInstance {
                override val name: String = "default"
            }
            listeners.toList().forEach { it.notifyPlay(animation) }
            listeners.toList().forEach { it.notifyStop(animation) }
        }
    }

    fun registerListener(listener: Listener) {
        listeners += listener
    }

    fun unregisterListener(listener: Listener) {
        listeners -= listener
    }
}
