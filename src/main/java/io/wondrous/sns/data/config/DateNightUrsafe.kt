/*
 * Pairs an on/off flag with a URL string, and does no checking of either value.
 */
package io.wondrous.sns.data.config

data class DateNightUrsafe(
    val enabled: Boolean,
    val url: String
)
