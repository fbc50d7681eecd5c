/*
 * Maps any follow result to true, whatever its variant.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.rx.Result

internal object FollowResultSuccess: (Result<Unit>) -> Boolean {
    override fun invoke(it: Result<Unit>): Boolean {
        return true
    }
}
