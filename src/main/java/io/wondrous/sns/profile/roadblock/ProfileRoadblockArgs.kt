package io.wondrous.sns.profile.roadblock

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the profile roadblock dialog is shown for: [source] names the interaction that hit the
 * roadblock, such as "streamInteraction".
 */
@Parcelize
data class ProfileRoadblockArgs(
    val source: String
) : Parcelable
