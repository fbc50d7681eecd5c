/*
 * Holds the overflow menu item list and whether a new item appeared.
 */
package io.wondrous.sns.broadcast

internal data class OverflowMenuItemsState(
    val items: List<String>,
    val isNewItemAdded: Boolean
)
