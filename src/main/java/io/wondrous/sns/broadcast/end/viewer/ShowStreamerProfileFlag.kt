package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast

/**
 * True when userDetails is present, which ShowStreamerProfileDetails needs to avoid throwing.
 */
internal object ShowStreamerProfileFlag : (Broadcast) -> Boolean {
    override fun invoke(it: Broadcast) = it.userDetails != null
}
