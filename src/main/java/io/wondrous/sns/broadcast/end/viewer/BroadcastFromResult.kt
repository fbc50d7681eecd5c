/*
 * Extracts the nullable data payload from a video Result, without checking which variant it is.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.rx.Result

internal object BroadcastFromResult : (Result<SnsVideo>) -> SnsVideo? {
    override fun invoke(it: Result<SnsVideo>): SnsVideo? {
        return it.data
    }
}
