package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast

/**
 * True when userDetails is present, which ShowFollowSnackBarPair needs in order to read firstName.
 */
internal object ShowFollowSnackBarHasUserDetails : (Broadcast) -> Boolean {
    override fun invoke(it: Broadcast) = it.userDetails != null
}
