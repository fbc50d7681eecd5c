/*
 * Maps a variant code to an ad-audio callback on the shared holder's listener: 0 does nothing, 1
 * signals end, any other value signals start.
 */
package app.draratix.tasks

import audio.AdAudioHolder

class AdAudioEventLambda(private val variant: Int) {

    suspend fun run() {
        when (variant) {
            0 -> Unit
            1 -> AdAudioHolder.instance.listener?.onAdAudioEnd()
            else -> AdAudioHolder.instance.listener?.onAdAudioStart()
        }
    }
}
