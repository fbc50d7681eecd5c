package io.wondrous.sns.data.model

/**
 * The broadcast's current top fans, in rank order.
 */
class SnsTopFansList(val topFans: List<SnsTopFan>)
