package io.wondrous.sns.data.model.nextguest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The host's next-guest game settings: the round time and who may join again ([allowRepeats] holds
 * a [NextGuestAllowRepeats] api value), each with whether the host may change it.
 */
@Parcelize
data class NextGuestHostSettings(
    val roundTimeEnabled: Boolean = false,
    var roundTimeInSec: Int = 90,
    val allowRepeatsEnabled: Boolean = false,
    var allowRepeats: String = NextGuestAllowRepeats.ALL.apiValue
) : Parcelable
