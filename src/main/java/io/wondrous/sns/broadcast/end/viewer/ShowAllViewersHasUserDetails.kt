package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast

/**
 * True when userDetails is present, which ShowAllViewersFansMapper dereferences with !!.
 */
internal object ShowAllViewersHasUserDetails : (Broadcast) -> Boolean {
    override fun invoke(it: Broadcast) = it.userDetails != null
}
