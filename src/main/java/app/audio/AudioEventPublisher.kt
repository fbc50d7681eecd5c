/*
 * Turns audio start and end notifications into ad audio events, each run in its own coroutine
 * launched in the supplied scope.
 */
package app.audio

import app.bridge.AudioStatusManager
import app.draratix.tasks.AdAudioEventLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AudioEventPublisher(
    audioStatusManager: AudioStatusManager,
    @JvmField val scope: CoroutineScope
) : AudioEventListener, CoroutineScope by scope {
    /**
     * Registering in init means each instance receives callbacks as soon as it is constructed.
     */
    init {
        // Register as an audio listener
        audioStatusManager.register("HYPRAudioEventPublisherNative", this)
    }

    override fun onAudioStart() {
        launch {
            AdAudioEventLambda().run(AdAudioEvent.START)
        }
    }

    override fun onAudioEnd() {
        launch {
            AdAudioEventLambda().run(AdAudioEvent.STOP)
        }
    }
}
