/*
 * Parcelable set of one battle challenge's broadcast, user and challenge ids, tag, round length in
 * seconds, and a win count that starts at zero.
 */
package io.wondrous.sns.battles.challenges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BattlesChallengesExtra(
    val broadcastId: String,
    val userId: String,
    val challengeId: String,
    val tag: String,
    val roundDurationSeconds: Int,
    val wins: Int = 0

) : Parcelable
