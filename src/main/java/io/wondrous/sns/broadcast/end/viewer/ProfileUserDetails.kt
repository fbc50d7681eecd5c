/*
 * Unwraps the video's user details with !!, so it throws NullPointerException when userDetails is
 * null.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsUserDetails

internal object ProfileUserDetails : (SnsVideo) -> SnsUserDetails {
    override fun invoke(it: SnsVideo): SnsUserDetails = it.userDetails!!
}
