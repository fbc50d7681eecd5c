/*
 * Tracking fields; only category is required, the other two default to null.
 */
package io.wondrous.sns.data.model.discover

data class DiscoverTrackingItem(
    val marqueePosition: Int? = null,
    val category: String,
    val transitionContext: String? = null
)
