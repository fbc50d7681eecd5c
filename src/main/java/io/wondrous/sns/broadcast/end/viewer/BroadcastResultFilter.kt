package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast
import io.wondrous.sns.data.rx.Result

/**
 * Drops failed results so later steps only see successful broadcasts.
 */
internal object BroadcastResultFilter: (Result<Broadcast>) -> Boolean {
    override fun invoke(result: Result<Broadcast>): Boolean {
        return result is Result.Success
    }
}
