package io.wondrous.sns.data.model

/**
 * A streamer's totals: diamonds over their lifetime and this week, followers and battles won.
 */
class SnsCounters(
    lifeTimeDiamonds: Long,
    weeklyDiamonds: Long,
    followersCount: Int,
    battlesWon: Int
) {
    val lifeTimeDiamonds: Long = lifeTimeDiamonds

    val weekDiamonds: Long = weeklyDiamonds

    val totalFollowers: Int = followersCount

    val totalBattleWins: Int = battlesWon
}
