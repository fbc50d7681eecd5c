/*
 * Listener that receives the timed icon item the user clicked.
 */
package io.wondrous.sns.broadcast

internal interface TimedIconCallback {
    fun onIconClicked(item: TimedIconContent)
}
