/*
 * Maps live API broadcasts, viewers, guest broadcasts and discover pages to the library's models,
 * and builds live feed requests from the library's filters. Single-item conversions nest: a guest
 * broadcast converts its broadcast through convertBroadcast and its viewer through convertViewer,
 * and each of those converts its user's profile. Page conversions build on one another:
 * convertDiscover calls convertPage for every category's broadcasts, and convertPage relies on the
 * search converter to read the response. The class keeps nothing but its two converters, so its
 * methods can be called in any order and any number of times.
 */
package io.wondrous.sns.data.tmg.converter

import android.location.Location
import io.wondrous.sns.api.tmg.live.model.TmgBroadcast
import io.wondrous.sns.api.tmg.live.model.TmgBroadcastViewer
import io.wondrous.sns.api.tmg.live.model.TmgBroadcastViewersResponse
import io.wondrous.sns.api.tmg.live.model.TmgDiscoverResponse
import io.wondrous.sns.api.tmg.live.model.TmgGuestBroadcast
import io.wondrous.sns.api.tmg.live.request.TmgLiveFeedRequest
import io.wondrous.sns.api.tmg.search.response.TmgLiveBroadcastSearchResponse
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.SnsVideoViewerPaginatedCollection
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverContentType
import io.wondrous.sns.data.model.discover.DiscoverItem
import io.wondrous.sns.data.model.discover.DiscoverLayoutType
import io.wondrous.sns.data.model.discover.DiscoverViewAllVisibility
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.model.search.SnsLiveBroadcastSearchRequest
import io.wondrous.sns.data.tmg.TmgSnsVideo
import io.wondrous.sns.data.tmg.TmgSnsVideoGuestBroadcast
import io.wondrous.sns.data.tmg.TmgSnsVideoViewer
import java.util.Date
import javax.inject.Inject

/**
 * Turns the live API's broadcasts, viewers, guest broadcasts and feed pages into the library's
 * models; the users in them go through [converter], feed pages and filters through
 * [liveSearchConverter].
 */
class TmgVideoConverter @Inject constructor(
    private val converter: TmgConverter,
    private val liveSearchConverter: TmgLiveSearchConverter
) {

    /**
     * A missing viewer count becomes 0 and a missing user leaves the video without a profile.
     * createdAt goes to Date(Long), which reads it as milliseconds since the epoch.
     */
    fun convertBroadcast(broadcast: TmgBroadcast): SnsVideo =
        TmgSnsVideo(broadcast.broadcastId, broadcast.active, broadcast.streamDescription, broadcast.totalViewers ?: 0,
            broadcast.user?.let { converter.convertProfile(it) }, createdAt = broadcast.createdAt?.let { Date(it) })

    /**
     * Only the user is converted, and a null user stays null; the followed and blocked flags and
     * the diamonds pass through unchanged.
     */
    fun convertViewer(viewer: TmgBroadcastViewer): SnsVideoViewer =
        TmgSnsVideoViewer(viewer.viewerId, viewer.user?.let { converter.convertProfile(it) }, viewer.followed,
            viewer.blocked, viewer.diamonds)

    /**
     * Every nested part is optional. A null timestamp, broadcast or viewer gives null in that slot
     * rather than a failure.
     */
    fun convertGuestBroadcast(guest: TmgGuestBroadcast): SnsVideoGuestBroadcast =
        TmgSnsVideoGuestBroadcast(guest.guestBroadcastId, guest.createdAt?.let { Date(it) }, guest.streamClientId,
            guest.status, guest.broadcast?.let { convertBroadcast(it) }, guest.viewer?.let { convertViewer(it) })

    /** The viewers and fans under the keys the collection reads, the score kept only while more exist. */
    fun convertViewers(response: TmgBroadcastViewersResponse): SnsVideoViewerPaginatedCollection =
        SnsVideoViewerPaginatedCollection(mapOf(
            "broadcastViewers" to response.viewers.map { convertViewer(it) },
            "broadcastFans" to response.fans.map { convertViewer(it) },
            "more" to response.metadata.hasMore,
            "score" to response.metadata.nextCursor
        ))

    /**
     * The search converter parses the response; this step keeps only each result's videoItem and
     * carries the cursor over unchanged.
     */
    fun convertPage(response: TmgLiveBroadcastSearchResponse): CursorPage<VideoItem> =
        liveSearchConverter.convertResponse(response).let { page -> CursorPage(page.items.map { it.videoItem }, page.cursor) }

    /** A category whose card or layout type is not known here is left out. */
    fun convertDiscover(response: TmgDiscoverResponse): CursorPage<DiscoverItem> =
        CursorPage(response.categories.mapNotNull { category ->
            val cardType = enumOrNull<DiscoverCardType>(category.cardType) ?: return@mapNotNull null
            // Returning null from mapNotNull drops the whole category, so one category with an
            // unknown type never fails the page.
            val layoutType = enumOrNull<DiscoverLayoutType>(category.layoutType) ?: return@mapNotNull null
            // An unknown or missing fullscreen card type falls back to the category's own card
            // type instead of dropping the category. The page's next cursor is kept only when
            // hasMore is true, so a last page has a null cursor even if the server sent one.
            DiscoverItem(cardType, enumOrNull<DiscoverCardType>(category.fullscreenCardType) ?: cardType,
                category.title, category.showTitle, category.source, layoutType,
                DiscoverViewAllVisibility(category.viewAllHeader, category.viewAllCard),
                convertPage(category.broadcasts), DiscoverContentType.BROADCAST)
        }, response.metadata.takeIf { it.hasMore }?.nextCursor)

    /**
     * Null filters send no filter object, and a null location leaves both coordinates null. The
     * filters are wrapped in a search request so the search converter's request mapping is reused
     * here.
     */
    fun convertFeedRequest(
        filters: SnsSearchFilters?,
        location: Location? = null,
        source: String? = null
    ): TmgLiveFeedRequest = TmgLiveFeedRequest(
        filters = filters?.let { liveSearchConverter.convertRequest(SnsLiveBroadcastSearchRequest(it)) },
        latitude = location?.latitude,
        longitude = location?.longitude,
        source = source
    )

    /**
     * The match ignores case, so a value that differs from a constant's name only in letter case
     * still finds that constant. A null or unmatched string gives null, because equals with a null
     * argument is false for every name.
     */
    private inline fun <reified T : Enum<T>> enumOrNull(value: String?): T? =
        enumValues<T>().firstOrNull { it.name.equals(value, ignoreCase = true) }
}
