/*
 * Error fallback that swallows any Throwable and yields an empty top-gifter list.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.TopGifter

internal object TopGiftersObservableError : (Throwable) -> List<TopGifter> {
    override fun invoke(it: Throwable) = emptyList<TopGifter>()
}
