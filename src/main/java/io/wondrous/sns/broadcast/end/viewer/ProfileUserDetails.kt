package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast
import io.wondrous.sns.data.model.SnsUserDetails

/**
 * Throws NullPointerException when userDetails is null, so check ProfileHasUserDetails first.
 */
internal object ProfileUserDetails : (Broadcast) -> SnsUserDetails {
    override fun invoke(it: Broadcast): SnsUserDetails = it.userDetails!!
}
