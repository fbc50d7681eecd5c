/*
 * Takes the error out of a Result; the return type is nullable, so callers must handle null.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.rx.Result

internal object OnErrorThrowableMapper : (Result<SnsVideo>) -> Throwable? {
    override fun invoke(it: Result<SnsVideo>): Throwable? = it.error
}
