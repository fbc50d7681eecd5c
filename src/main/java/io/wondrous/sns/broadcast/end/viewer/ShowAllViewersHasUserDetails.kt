/*
 * Tests whether the video has user details; ShowAllViewersFunction uses it ahead of
 * ShowAllViewersFansMapper.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo

internal object ShowAllViewersHasUserDetails : (SnsVideo) -> Boolean {
    override fun invoke(it: SnsVideo) = it.userDetails != null
}
