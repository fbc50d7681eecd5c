package io.wondrous.sns.api.tmg.subscriptions.model

import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import java.util.Date

/**
 * The streamer's payday as the api sends it: the account's balance and the next payout's date.
 */
data class TmgPayday(
    val account: TmgCurrencyBalance,
    val nextPayout: Date?
)
