package io.wondrous.sns.livepreview.common

import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.livepreview.data.LivePreviewVideoItem
import javax.inject.Inject

/**
 * Turns the broadcasts a live preview loads into the items it shows.
 */
class LivePreviewConverter @Inject constructor() {

    fun convertToLivePreviewVideoItem(item: VideoItem) =
        LivePreviewVideoItem(item.video.objectId, item.video.userDetails?.profilePicture)
}
