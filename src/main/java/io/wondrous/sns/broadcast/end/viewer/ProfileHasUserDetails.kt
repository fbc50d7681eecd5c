package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast

/**
 * True when userDetails is present; ProfileUserDetails throws when it is absent.
 */
internal object ProfileHasUserDetails : (Broadcast) -> Boolean {
    override fun invoke(it: Broadcast) = it.userDetails != null
}
