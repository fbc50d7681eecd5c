package io.wondrous.sns.consumables.purchase

import io.wondrous.sns.economy.ConsumablesInAppEntryPoint
import io.wondrous.sns.economy.TrackingMenuSource
import io.wondrous.sns.logger.SnsLogger
import java.util.UUID

/**
 * Groups a logger with the session id, menu source and entry point that tracking calls need for
 * one purchase session.
 */
data class SessionTrackingData(
    val snsLogger: SnsLogger,
    val sessionId: UUID?,
    val trackingMenuSource: TrackingMenuSource,
    val trackingEntryPoint: ConsumablesInAppEntryPoint
)
