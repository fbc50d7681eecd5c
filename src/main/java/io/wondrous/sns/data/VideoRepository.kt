package io.wondrous.sns.data

import android.location.Location
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.RemoveUserType
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.SnsBroadcastPermissions
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.SnsVideoViewerPaginatedCollection
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.discover.DiscoverItem
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters

/**
 * Broadcasts: the feeds that list them, one broadcast and its viewers, and the calls a streamer
 * or viewer makes while one runs.
 */
interface VideoRepository {

    /**
     * A broadcast object for [broadcastId] that holds only its id, for a page that has not loaded it.
     */
    fun createBroadcastObject(broadcastId: String): SnsVideo

    fun getBroadcast(broadcastId: String): Single<SnsVideo>

    fun getBroadcastFromDiskOrApi(broadcastId: String): Single<SnsVideo>

    fun getVideo(broadcastId: String): Single<SnsVideo>

    /**
     * The broadcast kept from an earlier load, or null when none is kept.
     */
    fun getCachedVideo(broadcastId: String): SnsVideo?

    /**
     * The user's active broadcasts; an empty list when the user is not live.
     */
    fun getActiveBroadcastByUser(userId: String): Single<List<SnsVideo>>

    fun endBroadcast(broadcastId: String): Single<Boolean>

    fun endViewingBroadcast(broadcastId: String): Single<Boolean>

    /**
     * Joins [broadcastId] as its viewer; [source] names where the viewer came from. Gives the viewer
     * made for the join.
     */
    fun viewBroadcast(broadcastId: String, source: String): Single<SnsVideoViewer>

    /**
     * Asks the streamer of [broadcastId] to let the current user on as guest, streaming as
     * [guestId]. Gives the guest broadcast the request made.
     */
    fun requestToGuestBroadcast(broadcastId: String, guestId: String?): Single<SnsVideoGuestBroadcast>

    /**
     * The fans who gave most in [broadcastId], [count] of them from [cursor] on.
     */
    fun getTopFans(broadcastId: String, cursor: String, count: Int): Single<List<SnsTopFan>>

    fun sendHeartbeat(broadcastId: String, incrementInSeconds: Int): Single<Boolean>

    fun sendGuestHeartbeat(
        broadcastId: String,
        userId: String,
        guestBroadcastId: String,
        incrementInSeconds: Int
    ): Single<Boolean>

    fun toggleBroadcastHidden(broadcastId: String, hidden: Boolean): Single<Boolean>

    fun removeUserFromBroadcast(broadcastId: String, userId: String, type: RemoveUserType): Single<Boolean>

    fun reportBroadcaster(broadcastId: String, user: SnsUserDetails): Single<Boolean>

    fun reportLiveBroadcastChatParticipant(
        broadcasterId: String,
        participantId: String,
        user: SnsUserDetails
    ): Single<Boolean>

    fun sendMessageToFans(broadcastId: String, userIds: List<String>, message: String): Completable

    /**
     * Viewers of [broadcastId] from [score] on; [userIds] limits them to those users, null for all.
     */
    fun getAllViewers(
        broadcastId: String,
        score: String,
        userIds: List<String>?,
        count: Int
    ): Single<SnsVideoViewerPaginatedCollection>

    fun getAllViewersByDiamondSort(
        broadcastId: String,
        score: String,
        count: Int
    ): Single<SnsVideoViewerPaginatedCollection>

    fun getViewers(
        broadcastId: String,
        score: String,
        userIds: List<String>,
        count: Int
    ): Single<SnsVideoViewerPaginatedCollection>

    fun getUserBroadcastPermissions(appName: String): Single<SnsBroadcastPermissions>

    fun getGuidelinesUrl(appName: String): Single<String>

    fun getWarnings(): Single<List<SnsUserWarning>>

    fun getSavedSearchFilters(): Observable<SnsSearchFilters>

    fun getNearbyMarqueeBroadcasts(
        count: Int,
        score: String,
        filters: SnsSearchFilters?
    ): Flowable<ScoredCollection<VideoItem>>

    fun getNextDateNearbyMarqueeBroadcasts(
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<List<VideoItem>>

    fun getStreamerSuggestions(
        score: String,
        count: Int,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>>

    fun getFreshBroadcasts(
        score: String,
        count: Int,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>>

    fun getFollowingBroadcasts(
        score: String,
        count: Int,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>>

    fun getForYouBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>>
    fun getFavoriteBroadcasts(
        score: String,
        count: Int
    ): Flowable<CursorPage<VideoItem>>

    fun getNearbyBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>>

    fun getTrendingBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>>

    fun getSpotlightBroadcasts(
        score: String,
        count: Int,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>>

    fun getBattlesBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>>

    /**
     * A page of broadcasts for the live preview, from [cursor] on, near [location] and with the
     * tags of [tagFilter] where given.
     */
    fun getLivePreviewBroadcasts(
        cursor: String,
        count: Int,
        location: String?,
        tagFilter: List<String>?
    ): Single<CursorPage<VideoItem>>

    /**
     * The broadcasts of the users [userIds] for the live preview.
     */
    fun getLivePreviewForUsersBroadcasts(userIds: List<String>): Single<List<VideoItem>>

    /**
     * The discover categories for the shown [liveFeedTabs], each with its first broadcasts.
     */
    fun getDiscoverCategories(
        liveFeedTabs: List<LiveFeedTab>,
        score: String,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<DiscoverItem>>

    /**
     * The broadcasts of one discover category ([source]), from [score] on.
     */
    fun getDiscoverBroadcastsBySource(
        score: String,
        count: Int,
        source: String,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>>

    /**
     * The followed streamers' broadcasts as a scored page: the cursor of the page is its score.
     */
    fun getFavoriteVideos(score: String, count: Int): Flowable<ScoredCollection<VideoItem>> =
        getFollowingBroadcasts(score, count, null).map { ScoredCollection(it.items, it.cursor) }

    fun getFavoriteVideosV2(score: String, count: Int): Flowable<ScoredCollection<VideoItem>> =
        getFavoriteBroadcasts(score, count).map { ScoredCollection(it.items, it.cursor) }

    fun getFreshVideos(
        score: String,
        count: Int,
        filters: SnsSearchFilters?
    ): Flowable<ScoredCollection<VideoItem>> =
        getFreshBroadcasts(score, count, filters).map { ScoredCollection(it.items, it.cursor) }

    fun getNearbyVideos(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<ScoredCollection<VideoItem>> =
        getNearbyBroadcasts(score, count, location, filters).map { ScoredCollection(it.items, it.cursor) }

    /**
     * Every caller passes null for [extra]; the trending page is asked without a location.
     */
    fun getTrendingVideos(
        score: String,
        count: Int,
        extra: String?,
        filters: SnsSearchFilters?
    ): Flowable<ScoredCollection<VideoItem>> =
        getTrendingBroadcasts(score, count, null, filters).map { ScoredCollection(it.items, it.cursor) }

    /**
     * Live broadcasts of the streamers that match [query], from [score] on.
     */
    fun searchStreamer(query: String, score: String, count: Int): Flowable<ScoredCollection<VideoItem>>

    /**
     * [searchStreamer] as pages read by cursor.
     */
    fun searchStreamers(query: String, score: String, count: Int): Flowable<CursorPage<VideoItem>> =
        searchStreamer(query, score, count).map { CursorPage(it.items, it.score) }

    /**
     * Live broadcasts of the streamers whose description matches [query], as pages read by cursor.
     */
    fun searchStreamersDescription(query: String, cursor: String, count: Int): Flowable<CursorPage<VideoItem>>
}
