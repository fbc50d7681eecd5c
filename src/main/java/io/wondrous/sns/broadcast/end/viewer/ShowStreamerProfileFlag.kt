/*
 * True when the video has user details, the case in which ShowStreamerProfileDetails cannot throw.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo

internal object ShowStreamerProfileFlag : (SnsVideo) -> Boolean {
    override fun invoke(it: SnsVideo) = it.userDetails != null
}
