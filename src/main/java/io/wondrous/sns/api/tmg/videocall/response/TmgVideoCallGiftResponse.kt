package io.wondrous.sns.api.tmg.videocall.response

import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

/**
 * A gift sent during a video call and what it cost.
 */
data class TmgVideoCallGiftResponse(
    val id: String,
    val exchange: TmgProductCost
)
