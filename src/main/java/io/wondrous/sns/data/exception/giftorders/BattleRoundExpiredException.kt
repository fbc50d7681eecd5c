package io.wondrous.sns.data.exception.giftorders

/**
 * Error: battle round expired.
 */
class BattleRoundExpiredException : GiftOrderException(null)
