/*
 * Builds FansData from the video's objectId and the user's tmgUserId; throws NullPointerException
 * when userDetails is null.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.broadcast.end.viewer.data.FansData
import io.wondrous.sns.data.model.SnsVideo

internal object ShowAllViewersFansMapper : (SnsVideo) -> FansData {
    override fun invoke(it: SnsVideo) = FansData(it.objectId, it.userDetails!!.tmgUserId)
}
