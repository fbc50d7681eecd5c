package io.wondrous.sns.economy

import java.io.Serializable

/**
 * Where a purchase or consumable screen was opened from, kept for tracking; passed in arguments as a Serializable.
 */
interface TrackingSource : Serializable
