package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast
import io.wondrous.sns.data.rx.Result

/**
 * Returns the result's error, which this signature allows to be null.
 */
internal object OnErrorThrowableMapper : (Result<Broadcast>) -> Throwable? {
    override fun invoke(it: Result<Broadcast>): Throwable? = it.error
}
