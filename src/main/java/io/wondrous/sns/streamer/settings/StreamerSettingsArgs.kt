package io.wondrous.sns.streamer.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One streamer settings menu entry: the button's [name] and whether its switch [isOn].
 */
@Parcelize
data class StreamerSettingsArgs(
    val name: String,
    val isOn: Boolean
) : Parcelable
