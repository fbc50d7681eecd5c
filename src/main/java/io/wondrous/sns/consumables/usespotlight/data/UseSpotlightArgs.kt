package io.wondrous.sns.consumables.usespotlight.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the use-spotlight screen shows and sends: the spotlight product and where it is used.
 */
@Parcelize
data class UseSpotlightArgs(
    val productImageUrl: String?,
    val quantity: Int,
    val name: String?,
    val description: String?,
    val id: String,
    val broadcasterId: String?,
    val broadcastId: String?,
    val screenSource: String,
    val duration: Long
) : Parcelable
