package io.wondrous.sns.api.tmg.exception.giftorders.battles

/**
 * A battle vote failed: the battle round it was meant for is over.
 */
class TmgBattleRoundExpiredException : Throwable()
