package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast
import io.wondrous.sns.data.model.SnsUserDetails

/**
 * Throws NullPointerException on null userDetails, so check ShowStreamerProfileFlag first.
 */
internal object ShowStreamerProfileDetails : (Broadcast) -> SnsUserDetails {
    override fun invoke(it: Broadcast): SnsUserDetails = it.userDetails!!
}
