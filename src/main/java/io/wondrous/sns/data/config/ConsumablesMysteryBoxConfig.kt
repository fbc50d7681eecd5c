/*
 * Wraps the single mystery-box setting, a delay held as a Long.
 */
package io.wondrous.sns.data.config

data class ConsumablesMysteryBoxConfig(
    val openNextDelayMillis: Long
)
