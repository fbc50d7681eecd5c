/*
 * Holds whether the consumables menu shoutout shows, and its image URL.
 */
package io.wondrous.sns.data.config

data class ConsumablesMenuShoutoutConfig(
    val isEnabled: Boolean,
    val imageUrl: String?,
)
