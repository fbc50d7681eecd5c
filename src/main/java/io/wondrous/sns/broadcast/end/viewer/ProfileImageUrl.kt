package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast

/**
 * Falls back to an empty string when userDetails or its square picture is null.
 */
internal object ProfileImageUrl : (Broadcast) -> String {
    override fun invoke(it: Broadcast): String = it.userDetails?.profilePicSquare ?: ""
}
