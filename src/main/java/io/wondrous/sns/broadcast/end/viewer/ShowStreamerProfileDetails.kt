/*
 * Unwraps the video's user details with !!, throwing NullPointerException when null;
 * ShowStreamerProfileFlag tests the same condition.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsUserDetails

internal object ShowStreamerProfileDetails : (SnsVideo) -> SnsUserDetails {
    override fun invoke(it: SnsVideo): SnsUserDetails = it.userDetails!!
}
