package io.wondrous.sns.api.tmg.battles.response

import io.wondrous.sns.api.tmg.profile.model.TmgProfile

/**
 * The streamers a streamer may challenge to a battle.
 */
data class OpponentsResponse(
    val opponents: List<TmgProfile>
)
