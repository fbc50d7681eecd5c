package sns.live.subs.data.payday

import java.util.Date

/**
 * A streamer's payday: the wallet that is paid out and the date of the next payout, if one is set.
 */
data class Payday(
    val wallet: Wallet,
    val payoutDate: Date?
)
