/*
 * Shows the top-gifters section only when it has at least three gifters.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.TopGifter

internal object TopGiftersVisibility : (List<TopGifter>) -> Boolean {
    override fun invoke(it: List<TopGifter>) = it.size >= 3
}
