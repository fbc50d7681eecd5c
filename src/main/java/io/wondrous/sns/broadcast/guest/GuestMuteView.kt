package io.wondrous.sns.broadcast.guest

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The guest's mute toggle. While the guest speaks it is marked activated, so its drawable can show
 * the audio volume indicator.
 */
class GuestMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /** The last reported volume level; 0 when the indicator is hidden. */
    var audioVolumeLevel = 0f
        private set

    fun setAudioVolumeLevel(volumeLevel: Float) {
        audioVolumeLevel = volumeLevel
        isActivated = volumeLevel > 0f
    }

    fun hideAudioVolumeIndicator() {
        audioVolumeLevel = 0f
        isActivated = false
    }
}
