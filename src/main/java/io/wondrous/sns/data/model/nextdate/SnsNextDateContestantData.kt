package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.userids.TmgUserId

/**
 * The user now in the next-date box: who they are, the stream client id their video comes from,
 * how long their turn lasts, whether they matched, the love meter's rating and votes, and the
 * game's badges.
 */
data class SnsNextDateContestantData(
    @TmgUserId val userNetworkId: String,
    val streamClientId: Int,
    val timeLeftSeconds: Long,
    val firstName: String,
    val fullName: String,
    val image: ProfilePhoto,
    val dateMatch: Boolean,
    val loveMeterRating: Float,
    val availableVotes: Int,
    val oneVoteInPercents: Float,
    val gameBadges: List<String>
)
