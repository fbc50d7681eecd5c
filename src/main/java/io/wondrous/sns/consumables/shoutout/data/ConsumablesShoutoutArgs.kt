/*
 * Parcelable arguments for a shoutout consumable flow: the viewer or broadcaster role, theme style
 * and consumable SKU.
 */
package io.wondrous.sns.consumables.shoutout.data

import android.os.Parcelable

import io.wondrous.sns.consumables.ConsumablesUseArgs
import io.wondrous.sns.economy.TrackingMenuSource

import java.util.UUID

import kotlinx.parcelize.Parcelize

/**
 * Tracking source and session id default to null, so callers pass only role, theme and SKU.
 */
@Parcelize
data class ConsumablesShoutoutArgs(
    override val isBroadcaster: Boolean,
    override val themeStyleId: Int,
    override val trackingMenuSource: TrackingMenuSource? = null,
    override val sessionId: UUID? = null,
    override val consumableSku: String
) : ConsumablesUseArgs, Parcelable
