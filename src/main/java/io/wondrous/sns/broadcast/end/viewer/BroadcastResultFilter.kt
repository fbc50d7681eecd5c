/*
 * Filter that keeps only Result.Success instances and rejects every other Result variant.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.rx.Result

internal object BroadcastResultFilter: (Result<SnsVideo>) -> Boolean {
    override fun invoke(result: Result<SnsVideo>): Boolean {
        return result is Result.Success
    }
}
