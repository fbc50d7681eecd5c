/*
 * Wraps one flag telling whether refreshed gifts include an update.
 */
package io.wondrous.sns.data.economy

data class GiftsRefreshedStatus(val hasUpdate: Boolean)
