package io.wondrous.sns.api.tmg.battles.response

import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance

/**
 * The voter's balances after a vote was paid for.
 */
data class TmgBattleVoteResponse(
    val balances: List<TmgCurrencyBalance>?
)
