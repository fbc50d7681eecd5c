/*
 * Wraps a single on/off flag in an immutable value class.
 */
package io.wondrous.sns.data.config

data class DateNightPromotionDialog(
    val enabled: Boolean
)
