/*
 * Separate view-all flags for header and card, both false unless given.
 */
package io.wondrous.sns.data.model.discover

data class DiscoverViewAllVisibility(
    val headerVisible: Boolean = false,
    val cardVisible: Boolean = false
)
