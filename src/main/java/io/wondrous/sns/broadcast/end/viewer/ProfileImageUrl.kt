/*
 * Returns the square profile picture URL, falling back to an empty string when the safe-call chain
 * yields null, as with no userDetails.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo

internal object ProfileImageUrl : (SnsVideo) -> String {
    override fun invoke(it: SnsVideo): String = it.userDetails?.profilePicSquare ?: ""
}
