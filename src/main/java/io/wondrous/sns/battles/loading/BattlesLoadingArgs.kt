/*
 * Bundles the battle tag and both streamers' names, photos and win counts into Parcelable
 * arguments for the battle loading screen. createForBattle copies these from an SnsBattle: the
 * tag's display name and each profile's full name and square picture. The caller supplies
 * isBattler and isRematch.
 */
package io.wondrous.sns.battles.loading

import android.os.Parcelable
import io.wondrous.sns.data.model.battles.SnsBattle
import kotlinx.parcelize.Parcelize

@Parcelize
data class BattlesLoadingArgs(
    val tag: String?,
    val leftName: String?,
    val leftPhotoUrl: String?,
    val leftWins: Int,
    val rightName: String?,
    val rightPhotoUrl: String?,
    val rightWins: Int,
    val isBattler: Boolean,
    val isRematch: Boolean
) : Parcelable {

    companion object {
        /**
         * Arguments are positional, so the left streamer's values must stay ahead of the right
         * streamer's in constructor order.
         */
        fun createForBattle(battle: SnsBattle, isBattler: Boolean, isRematch: Boolean): BattlesLoadingArgs {
            return BattlesLoadingArgs(
                battle.tag.displayName,
                battle.leftStreamer.profile.fullName,
                battle.leftStreamer.profile.profilePicSquare,
                battle.leftStreamer.winsCount,
                battle.rightStreamer.profile.fullName,
                battle.rightStreamer.profile.profilePicSquare,
                battle.rightStreamer.winsCount,
                isBattler,
                isRematch
            )
        }
    }
}
