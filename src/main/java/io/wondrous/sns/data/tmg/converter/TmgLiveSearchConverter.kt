package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.search.request.TmgLiveBroadcastSearchRequest
import io.wondrous.sns.api.tmg.search.response.TmgLiveBroadcastSearchResponse
import io.wondrous.sns.data.common.SnsPagedCollection
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.data.model.search.SnsLiveBroadcastSearchRequest
import io.wondrous.sns.data.model.search.SnsLiveSearchBroadcastItem
import io.wondrous.sns.data.tmg.TmgSnsVideo

/**
 * Turns a live search into the server's request and its page of broadcasts into search items;
 * the users in them go through [converter].
 */
class TmgLiveSearchConverter(private val converter: TmgConverter) {

    fun convertRequest(request: SnsLiveBroadcastSearchRequest): TmgLiveBroadcastSearchRequest = with(request.filters) {
        TmgLiveBroadcastSearchRequest(gender, wantsToMeet, country, region, isWorld, languages, isNearMyAge,
            ethnicities.map { it.name.lowercase() })
    }

    fun convertResponse(response: TmgLiveBroadcastSearchResponse): SnsPagedCollection<SnsLiveSearchBroadcastItem> =
        SnsPagedCollection(
            response.broadcasts.map { broadcast ->
                val video = TmgSnsVideo(broadcast.broadcastId, true, broadcast.streamDescription, broadcast.totalViewers ?: 0,
                    broadcast.user?.let { converter.convertProfile(it) })
                val metadata = VideoMetadata.Builder(broadcast.broadcastId).distanceInKm(broadcast.distanceInKm ?: -1f).build()
                SnsLiveSearchBroadcastItem(VideoItem(video, metadata))
            },
            // the cursor is only handed on while more results exist
            response.metadata.takeIf { it.hasMore }?.nextCursor
        )
}
