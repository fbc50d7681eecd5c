/*
 * True only for the single-guest and multi-guest broadcast modes.
 */
package io.wondrous.sns.broadcast

fun BroadcastMode.isGuestMode(): Boolean {
    return this is BroadcastMode.SingleGuest || this is BroadcastMode.MultiGuest
}
