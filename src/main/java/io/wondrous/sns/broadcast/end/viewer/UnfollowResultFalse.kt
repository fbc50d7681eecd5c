/*
 * Maps every unfollow emission to false, ignoring the incoming value.
 */
package io.wondrous.sns.broadcast.end.viewer

internal object UnfollowResultFalse: (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return false
    }
}
