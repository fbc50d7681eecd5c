/*
 * Parcelable arguments for using a boost: the new boost, the currently active boost or null, and
 * the ConsumablesUseArgs fields, where tracking source and session id default to null.
 */
package io.wondrous.sns.consumables.useboost.data

import android.os.Parcelable
import io.wondrous.sns.consumables.ConsumablesUseArgs
import io.wondrous.sns.economy.TrackingMenuSource
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class UseBoostArgs(
    val newBoost: UseBoostData,
    val activeBoostOption: UseBoostData?,
    override val isBroadcaster: Boolean,
    override val themeStyleId: Int,
    override val trackingMenuSource: TrackingMenuSource? = null,
    override val sessionId: UUID?  = null,
    override val consumableSku: String
) : ConsumablesUseArgs, Parcelable
