package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast
import io.wondrous.sns.data.rx.Result

/**
 * True for any result that is not a success, so it selects failures.
 */
internal object OnErrorFailureFilter : (Result<Broadcast>) -> Boolean {
    override fun invoke(it: Result<Broadcast>) = !it.isSuccess()
}
