package io.wondrous.sns.api.tmg.nextdate.model

import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

/**
 * The user now in the next-date box as the server gives it: [streamClientId] is the stream's
 * numeric id as text; the love meter's rating may be missing.
 */
data class TmgNextDateContestantData(
    val userNetworkId: String,
    val streamClientId: String,
    val timeLeftSeconds: Long,
    val firstName: String,
    val lastName: String?,
    val images: List<TmgProfilePhoto>?,
    val dateMatch: Boolean,
    val loveMeterRating: Double?,
    val availableVotes: Int,
    val oneVoteInPercents: Float,
    val gameBadges: List<String> = emptyList()
)
