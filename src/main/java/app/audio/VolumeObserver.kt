package app.audio

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

/**
 * This class is used to observe changes in volume.
 */
class VolumeObserver(
    @JvmField val owner: AudioObserver,
    @JvmField val context: Context,
    handler: Handler,
) : ContentObserver(handler) {

    @JvmField
    val audioManagerLazy = lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Read once at construction, which forces the lazy AudioManager immediately.
     */
    @JvmField
    val lastVolume = VolumeChangeEvent(
        audioManagerLazy.value.getStreamVolume(AudioManager.STREAM_MUSIC),
        audioManagerLazy.value.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
        0
    )

    /**
     * A new event is published on every change callback, even when the music volume level is the
     * same.
     */
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)

        val source = owner.source
        val newVolume = audioManagerLazy.value.getStreamVolume(AudioManager.STREAM_MUSIC)

        // The max volume and flags are taken from the snapshot made at creation
        val old = lastVolume
        source.publish(VolumeChangeEvent(newVolume, old.maxVolume, old.flags))
    }
}
