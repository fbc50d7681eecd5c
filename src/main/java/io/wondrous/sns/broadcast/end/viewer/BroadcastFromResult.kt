package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast
import io.wondrous.sns.data.rx.Result

internal object BroadcastFromResult : (Result<Broadcast>) -> Broadcast? {
    override fun invoke(it: Result<Broadcast>): Broadcast? {
        // Returns the result's data as-is, which may be null.
        return it.data
    }
}
