/*
 * Parcelable arguments for using a battle-skip consumable: the shared ConsumablesUseArgs fields,
 * with tracking source and session optional, plus a productSku kept apart from the consumableSku.
 */
package io.wondrous.sns.consumables.battleskip.data

import android.os.Parcelable
import io.wondrous.sns.consumables.ConsumablesUseArgs
import io.wondrous.sns.economy.TrackingMenuSource
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsumablesBattleSkipArgs(
    override val isBroadcaster: Boolean,
    override val themeStyleId: Int,
    override val trackingMenuSource: TrackingMenuSource? = null,
    override val sessionId: UUID? = null,
    override val consumableSku: String,
    val productSku: String
) : ConsumablesUseArgs, Parcelable
