/*
 * Flips the current follow flag on each Unit trigger, so true becomes false.
 */
package io.wondrous.sns.broadcast.end.viewer

internal object FollowToggle : (Boolean, Unit) -> Boolean {
    override fun invoke(follow: Boolean, unit: Unit): Boolean {
        return !follow
    }
}
