package audio

import com.draratix.android.sdk.core.DraraTixIf

/**
 * Holds the one listener that is told when an ad starts and stops playing audio; null while none
 * is set.
 */
class AdAudioHolder {

    var listener: DraraTixIf.DraraTixAudioAdListener? = null

    companion object {
        @JvmStatic
        val instance = AdAudioHolder()
    }
}
