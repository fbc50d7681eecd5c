/*
 * Ranks a mini profile's user against last week's top fans: a match at position 0, 1 or 2 gives
 * gold, silver or bronze, and no match gives none.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import kotlin.math.min

object BotwRankCalculator : Function2<List<SnsTopFansLeaderboardViewer>, SnsMiniProfile, BotwRank> {

    override fun invoke(lastWeeksTopFans: List<SnsTopFansLeaderboardViewer>, miniProfile: SnsMiniProfile): BotwRank {
        val (userDetails) = miniProfile
        // Throws if the profile has no user details; any checked viewer without user details
        // throws the same way.
        val lastWeekSupporterId = userDetails!!.tmgUserId
        // Only the first three entries are checked, so a two-entry list checks indices 0 and 1,
        // and an empty list returns NONE.
        val listOfTopFans = min(lastWeeksTopFans.size, 3)
        (0 until listOfTopFans).forEach { index ->
            val viewer = lastWeeksTopFans[index]
            val userId = viewer.userDetails!!.tmgUserId
            // The first matching index wins, so a later duplicate of the same user is never
            // reached.
            if (userId == lastWeekSupporterId) {
                return when (index) {
                    0 -> BotwRank.GOLD
                    1 -> BotwRank.SILVER
                    else -> BotwRank.BRONZE
                }
            }
        }
        return BotwRank.NONE
    }
}
