/*
 * Implements VideoRepository by turning each call into one TmgLiveApi request and passing the
 * response through the converters. Action endpoints that return a Completable become a
 * Single<Boolean> that emits true on completion, so failure shows only as an error, never as
 * false. Every Flowable feed goes through the private feed helper with a feed name, the score as
 * cursor, a count and a request built from the search filters. getBroadcast is the only writer of
 * the in-memory map (getVideo and getBroadcastFromDiskOrApi reach it through getBroadcast); feeds
 * and active-broadcast lookups leave the map untouched.
 */
package io.wondrous.sns.data.tmg

import android.location.Location
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.live.TmgLiveApi
import io.wondrous.sns.api.tmg.live.request.TmgBroadcastActionRequest
import io.wondrous.sns.api.tmg.live.request.TmgLiveFeedRequest
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.RemoveUserType
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.SnsBroadcastPermissions
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.SnsVideoViewerPaginatedCollection
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.discover.DiscoverItem
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.search.LiveFiltersSource
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.data.tmg.converter.TmgVideoConverter
import java.util.concurrent.ConcurrentHashMap

/**
 * Broadcasts over the live API. Each broadcast loaded is kept in memory by its id for
 * [getCachedVideo] and [getBroadcastFromDiskOrApi]; a guest request hands its guest id to
 * [guestRepository], the saved search filters come from [filtersSource].
 */
class TmgVideoRepository(
    private val api: TmgLiveApi,
    private val videoConverter: TmgVideoConverter,
    private val converter: TmgConverter,
    private val filtersSource: LiveFiltersSource,
    private val guestRepository: TmgVideoGuestRepository
) : VideoRepository {

    /**
     * Concurrent map because Rx callbacks can run on any thread. Entries are only added or
     * overwritten here, never removed, so a cached broadcast stays as last loaded.
     */
    private val videos = ConcurrentHashMap<String, SnsVideo>()

    /**
     * Built locally with no request: inactive, no description or user, and zero viewers.
     */
    override fun createBroadcastObject(broadcastId: String): SnsVideo =
        TmgSnsVideo(broadcastId, false, null, 0, null, dataAvailable = false)

    /**
     * The map is written only on success and keyed by the requested id, not by the converted
     * video's id; a failed request leaves any older entry in place.
     */
    override fun getBroadcast(broadcastId: String): Single<SnsVideo> =
        api.getBroadcast(broadcastId).map { videoConverter.convertBroadcast(it) }.doOnSuccess { videos[broadcastId] = it }

    /**
     * defer moves the map lookup to subscribe time, so a later subscription sees entries added
     * since the Single was built. On a miss it falls through to getBroadcast, which then fills the
     * map.
     */
    override fun getBroadcastFromDiskOrApi(broadcastId: String): Single<SnsVideo> =
        Single.defer { videos[broadcastId]?.let { Single.just(it) } ?: getBroadcast(broadcastId) }

    /**
     * Same request as getBroadcast, so it also refreshes the map.
     */
    override fun getVideo(broadcastId: String): Single<SnsVideo> = getBroadcast(broadcastId)

    override fun getCachedVideo(broadcastId: String): SnsVideo? = videos[broadcastId]

    /**
     * Converted but not cached, so getCachedVideo will not find these broadcasts.
     */
    override fun getActiveBroadcastByUser(userId: String): Single<List<SnsVideo>> =
        api.getActiveBroadcasts(userId).map { response -> response.broadcasts.map { videoConverter.convertBroadcast(it) } }

    /**
     * The API Completable becomes true on completion; errors pass through unchanged.
     */
    override fun endBroadcast(broadcastId: String): Single<Boolean> =
        api.endBroadcast(broadcastId).toSingleDefault(true)

    override fun endViewingBroadcast(broadcastId: String): Single<Boolean> =
        api.endViewingBroadcast(broadcastId).toSingleDefault(true)

    /**
     * The source goes in the request body, and the response is converted to a viewer.
     */
    override fun viewBroadcast(broadcastId: String, source: String): Single<SnsVideoViewer> =
        api.viewBroadcast(broadcastId, TmgBroadcastActionRequest(source = source)).map { videoConverter.convertViewer(it) }

    /**
     * The guest id is handed over only after the request succeeds, keyed by broadcastId; a null
     * guestId makes guestRepository forget any earlier id for that broadcast.
     */
    override fun requestToGuestBroadcast(broadcastId: String, guestId: String?): Single<SnsVideoGuestBroadcast> =
        api.requestToGuest(broadcastId, TmgBroadcastActionRequest(guestId = guestId))
            .map { videoConverter.convertGuestBroadcast(it) }
            .doOnSuccess { guestRepository.onGuestRequested(broadcastId, guestId) }

    override fun getTopFans(broadcastId: String, cursor: String, count: Int): Single<List<SnsTopFan>> =
        api.getTopFans(broadcastId, cursor, count).map { response -> response.topFans.map { converter.convertTopFan(it) } }

    override fun sendHeartbeat(broadcastId: String, incrementInSeconds: Int): Single<Boolean> =
        api.sendHeartbeat(broadcastId, TmgBroadcastActionRequest(increment = incrementInSeconds)).toSingleDefault(true)

    /**
     * Same heartbeat endpoint as sendHeartbeat; the request differs only by the added
     * guestBroadcastId and userId fields.
     */
    override fun sendGuestHeartbeat(
        broadcastId: String,
        userId: String,
        guestBroadcastId: String,
        incrementInSeconds: Int
    ): Single<Boolean> = api.sendHeartbeat(broadcastId, TmgBroadcastActionRequest(guestBroadcastId = guestBroadcastId,
        userId = userId, increment = incrementInSeconds)).toSingleDefault(true)

    override fun toggleBroadcastHidden(broadcastId: String, hidden: Boolean): Single<Boolean> =
        api.setHidden(broadcastId, TmgBroadcastActionRequest(hidden = hidden)).toSingleDefault(true)

    /**
     * The enum constant's name is sent in lower case.
     */
    override fun removeUserFromBroadcast(broadcastId: String, userId: String, type: RemoveUserType): Single<Boolean> =
        api.removeUser(broadcastId, userId, type.name.lowercase()).toSingleDefault(true)

    /**
     * Only the user's networkUserId goes into the request.
     */
    override fun reportBroadcaster(broadcastId: String, user: SnsUserDetails): Single<Boolean> =
        api.reportBroadcast(broadcastId, TmgBroadcastActionRequest(userId = user.networkUserId)).toSingleDefault(true)

    /**
     * The request targets the broadcaster's id, with the participant's id as userId in the body.
     */
    override fun reportLiveBroadcastChatParticipant(
        broadcasterId: String,
        participantId: String,
        user: SnsUserDetails
    ): Single<Boolean> = api.reportChatParticipant(broadcasterId, TmgBroadcastActionRequest(userId = participantId))
        .toSingleDefault(true)

    /**
     * Returns the API Completable directly, unlike the other actions, which map to true.
     */
    override fun sendMessageToFans(broadcastId: String, userIds: List<String>, message: String): Completable =
        api.sendMessageToFans(broadcastId, TmgBroadcastActionRequest(userIds = userIds, message = message))

    /**
     * userIds are joined into one comma-separated string, e.g. [a, b] becomes "a,b"; a null list
     * sends null. The final sort argument is null here.
     */
    override fun getAllViewers(
        broadcastId: String,
        score: String,
        userIds: List<String>?,
        count: Int
    ): Single<SnsVideoViewerPaginatedCollection> =
        api.getViewers(broadcastId, score, userIds?.joinToString(","), count, null).map { videoConverter.convertViewers(it) }

    /**
     * Same endpoint with no user filter and the sort set to "diamonds".
     */
    override fun getAllViewersByDiamondSort(
        broadcastId: String,
        score: String,
        count: Int
    ): Single<SnsVideoViewerPaginatedCollection> =
        api.getViewers(broadcastId, score, null, count, "diamonds").map { videoConverter.convertViewers(it) }

    /**
     * Delegates to getAllViewers; a non-null list is always joined into a filter string.
     */
    override fun getViewers(
        broadcastId: String,
        score: String,
        userIds: List<String>,
        count: Int
    ): Single<SnsVideoViewerPaginatedCollection> = getAllViewers(broadcastId, score, userIds, count)

    /**
     * Copies three fields of the permissions response into the sns model.
     */
    override fun getUserBroadcastPermissions(appName: String): Single<SnsBroadcastPermissions> =
        api.getPermissions(appName).map { SnsBroadcastPermissions(it.canStreamTimestamp, it.guidelinesUrl, it.termsOfServicesUrl) }

    /**
     * Makes a separate permissions request; a null guidelines URL becomes an empty string.
     */
    override fun getGuidelinesUrl(appName: String): Single<String> =
        api.getPermissions(appName).map { it.guidelinesUrl.orEmpty() }

    override fun getWarnings(): Single<List<SnsUserWarning>> =
        api.getWarnings().map { response -> response.warnings.map { converter.convertUserWarnMessage(it) } }

    /**
     * Returns filtersSource's stream as it is; nothing is read or cached here.
     */
    override fun getSavedSearchFilters(): Observable<SnsSearchFilters> = filtersSource.filters

    /**
     * The score acts as the cursor, and the page is rewrapped as a ScoredCollection of its items
     * and cursor.
     */
    override fun getNearbyMarqueeBroadcasts(
        count: Int,
        score: String,
        filters: SnsSearchFilters?
    ): Flowable<ScoredCollection<VideoItem>> =
        feed("nearby-marquee", score, count, videoConverter.convertFeedRequest(filters)).map { ScoredCollection(it.items, it.cursor) }

    /**
     * Always starts at cursor "0" and drops the returned cursor, so this call can reach only the
     * first page.
     */
    override fun getNextDateNearbyMarqueeBroadcasts(
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<List<VideoItem>> =
        feed("next-date-nearby", "0", count, videoConverter.convertFeedRequest(filters, location)).map { it.items }

    override fun getStreamerSuggestions(score: String, count: Int, filters: SnsSearchFilters?): Flowable<CursorPage<VideoItem>> =
        feed("suggested", score, count, videoConverter.convertFeedRequest(filters))

    override fun getFreshBroadcasts(score: String, count: Int, filters: SnsSearchFilters?): Flowable<CursorPage<VideoItem>> =
        feed("newest", score, count, videoConverter.convertFeedRequest(filters))

    override fun getFollowingBroadcasts(score: String, count: Int, filters: SnsSearchFilters?): Flowable<CursorPage<VideoItem>> =
        feed("following", score, count, videoConverter.convertFeedRequest(filters))

    /**
     * Location-aware feeds pass the location into the request conversion along with the filters.
     */
    override fun getForYouBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feed("for-you", score, count, videoConverter.convertFeedRequest(filters, location))

    /**
     * Favorites take no filters and send an empty request.
     */
    override fun getFavoriteBroadcasts(score: String, count: Int): Flowable<CursorPage<VideoItem>> =
        feed("favorites", score, count, TmgLiveFeedRequest())

    override fun getNearbyBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feed("nearby", score, count, videoConverter.convertFeedRequest(filters, location))

    override fun getTrendingBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feed("trending", score, count, videoConverter.convertFeedRequest(filters, location))

    override fun getSpotlightBroadcasts(score: String, count: Int, filters: SnsSearchFilters?): Flowable<CursorPage<VideoItem>> =
        feed("spotlight", score, count, videoConverter.convertFeedRequest(filters))

    override fun getBattlesBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feed("battles", score, count, videoConverter.convertFeedRequest(filters, location))

    /**
     * Returns a Single and builds its request directly from the location text and tags, without
     * the filter converter.
     */
    override fun getLivePreviewBroadcasts(
        cursor: String,
        count: Int,
        location: String?,
        tagFilter: List<String>?
    ): Single<CursorPage<VideoItem>> =
        api.getFeed("live-preview", cursor, count, TmgLiveFeedRequest(location = location, tags = tagFilter))
            .map { videoConverter.convertPage(it) }

    /**
     * The count equals the number of user ids, e.g. three ids ask for three items starting at
     * cursor "0"; the returned cursor is dropped.
     */
    override fun getLivePreviewForUsersBroadcasts(userIds: List<String>): Single<List<VideoItem>> =
        api.getFeed("live-preview", "0", userIds.size, TmgLiveFeedRequest(userIds = userIds))
            .map { videoConverter.convertPage(it).items }

    /**
     * The filter request is copied with its tabs replaced by each tab's enum name in lower case;
     * the score is the cursor.
     */
    override fun getDiscoverCategories(
        liveFeedTabs: List<LiveFeedTab>,
        score: String,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<DiscoverItem>> =
        api.getDiscover(score, videoConverter.convertFeedRequest(filters).copy(tabs = liveFeedTabs.map { it.name.lowercase() }))
            .map { videoConverter.convertDiscover(it) }.toFlowable()

    /**
     * The feed name is fixed as "discover", and source goes in through the request conversion.
     */
    override fun getDiscoverBroadcastsBySource(
        score: String,
        count: Int,
        source: String,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feed("discover", score, count, videoConverter.convertFeedRequest(filters, source = source))

    /**
     * Searches the name field, and rewraps the page as a ScoredCollection, as the nearby marquee
     * does.
     */
    override fun searchStreamer(query: String, score: String, count: Int): Flowable<ScoredCollection<VideoItem>> =
        api.searchStreamers(query, "name", score, count).map { videoConverter.convertPage(it) }
            .map { ScoredCollection(it.items, it.cursor) }.toFlowable()

    /**
     * Same search endpoint on the description field, returned as a plain cursor page.
     */
    override fun searchStreamersDescription(query: String, cursor: String, count: Int): Flowable<CursorPage<VideoItem>> =
        api.searchStreamers(query, "description", cursor, count).map { videoConverter.convertPage(it) }.toFlowable()

    /**
     * Shared by every Flowable feed: one request and one converted page, turned into a Flowable
     * that emits that single page.
     */
    private fun feed(name: String, cursor: String, count: Int, request: TmgLiveFeedRequest): Flowable<CursorPage<VideoItem>> =
        api.getFeed(name, cursor, count, request).map { videoConverter.convertPage(it) }.toFlowable()
}
