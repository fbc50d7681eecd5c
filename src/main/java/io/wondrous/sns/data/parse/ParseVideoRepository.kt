/*
 * Carries broadcast operations to the server. Single-broadcast, viewer, moderation and heartbeat
 * calls go through the video api, while feed, discover and search requests go through the client
 * as sns-feeds: functions with the socialNetwork added. Answers are untyped and read with the
 * shared readers: page turns a feed answer into VideoItems with metadata, and viewers rebuilds
 * viewer lists into models. Broadcasts loaded by getBroadcast are cached per id in the videos map,
 * each in its own TimedCache, and endBroadcast drops that entry. sendHeartbeat writes the counts
 * it receives into metricsStorage for the broadcast.
 */
package io.wondrous.sns.data.parse

import android.location.Location
import com.meetme.util.OptionalBoolean
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.parse.ParseClient
import io.wondrous.sns.api.parse.ParseVideoApi
import io.wondrous.sns.api.parse.model.ParseSnsVideo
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
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverContentType
import io.wondrous.sns.data.model.discover.DiscoverItem
import io.wondrous.sns.data.model.discover.DiscoverLayoutType
import io.wondrous.sns.data.model.discover.DiscoverViewAllVisibility
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.parse.util.ParseUtil
import io.wondrous.sns.data.tmg.TmgSnsVideoGuestBroadcast
import io.wondrous.sns.data.tmg.TmgSnsVideoViewer
import io.wondrous.sns.repo.TimedCache
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Broadcasts over the Parse server: one broadcast, its viewers and the streamer's and viewers'
 * calls through the video functions; the feeds through the feed functions (`sns-feeds:`), asked
 * for the app's [socialNetwork]. A broadcast loaded here is kept for [CACHE_MINUTES] minutes, and
 * the counts a heartbeat answers with go to the broadcast's metrics.
 */
class ParseVideoRepository(
    private val converter: ParseConverter,
    private val api: ParseVideoApi,
    private val socialNetwork: String,
    private val cacheFactory: TimedCache.Factory,
    private val metricsStorage: BroadcastMetricsStorage,
    private val client: ParseClient
) : VideoRepository {

    /**
     * Holds one TimedCache per broadcast id, created on first put by cache. ConcurrentHashMap lets
     * several streams read and put at once. Entries leave the map only through endBroadcast.
     */
    private val videos = ConcurrentHashMap<String, TimedCache<SnsVideo>>()

    /**
     * Builds a pointer-shaped field map that carries only the objectId, with no server call, so no
     * other broadcast fields are set.
     */
    override fun createBroadcastObject(broadcastId: String): SnsVideo =
        ParseSnsVideo(mapOf("__type" to "Pointer", "className" to "SnsVideo", "objectId" to broadcastId))

    /**
     * Every successful load refreshes the cache for the returned video's objectId, which is the
     * key getCachedVideo reads.
     */
    override fun getBroadcast(broadcastId: String): Single<SnsVideo> =
        call("getBroadcast", "broadcastId" to broadcastId).map { video(it) }.doOnSuccess { cache(it) }

    /**
     * Uses the video from the videos map when one is there; otherwise it loads the broadcast
     * through getBroadcast, which also caches it.
     */
    override fun getBroadcastFromDiskOrApi(broadcastId: String): Single<SnsVideo> =
        getCachedVideo(broadcastId)?.let { Single.just(it) } ?: getBroadcast(broadcastId)

    override fun getVideo(broadcastId: String): Single<SnsVideo> = getBroadcast(broadcastId)

    /**
     * Null when no cache exists for the id, or when that cache returns nothing.
     */
    override fun getCachedVideo(broadcastId: String): SnsVideo? = videos[broadcastId]?.get()

    /**
     * A non-list answer gives an empty list. Each entry is used as is when it is already an
     * SnsVideo; otherwise it is wrapped from its fields.
     */
    override fun getActiveBroadcastByUser(userId: String): Single<List<SnsVideo>> =
        call("getActiveBroadcastByUser", "userId" to userId).map { result -> result.asList().map { video(it) } }

    /**
     * The cache entry is removed after any successful answer, even false.
     */
    override fun endBroadcast(broadcastId: String): Single<Boolean> =
        call("endBroadcast", "broadcastId" to broadcastId).map { it.asBoolean() }.doOnSuccess { videos.remove(broadcastId) }

    override fun endViewingBroadcast(broadcastId: String): Single<Boolean> =
        call("endViewingBroadcast", "broadcastId" to broadcastId).map { it.asBoolean() }

    override fun viewBroadcast(broadcastId: String, source: String): Single<SnsVideoViewer> =
        call("viewBroadcast", "broadcastId" to broadcastId, "source" to source).map { viewer(it) }

    override fun requestToGuestBroadcast(broadcastId: String, guestId: String?): Single<SnsVideoGuestBroadcast> =
        call("requestToGuestBroadcast", "broadcastId" to broadcastId, "guestId" to guestId).map { guestBroadcast(it) }

    /**
     * The answer may be the list itself or an object holding it under fans. A fan whose details
     * convert to null is dropped, and a missing userId falls back to the details' objectId.
     */
    override fun getTopFans(broadcastId: String, cursor: String, count: Int): Single<List<SnsTopFan>> =
        call("getTopFans", "broadcastId" to broadcastId, "score" to cursor, "pageSize" to count).map { result ->
            val fans = if (result is List<*>) result else result.asFields().list("fans")
            fans.map { it.asFields() }.mapNotNull { fan ->
                converter.userDetails(fan.fields["userDetails"])?.let {
                    SnsTopFan(fan.string("userId") ?: it.objectId, fan.long("amount"), it)
                }
            }
        }

    /** The answer's counts (viewers, likes, diamonds, followers) are kept as the broadcast's metrics. */
    override fun sendHeartbeat(broadcastId: String, incrementInSeconds: Int): Single<Boolean> =
        call("sendHeartbeat", "broadcastId" to broadcastId, "increment" to incrementInSeconds).map { result ->
            if (result is Map<*, *>) {
                val counts = result.asFields()
                // getOrCreate gives the broadcast's metrics entry, and the properties are
                // assigned, so each heartbeat overwrites the previous counts rather than adding to
                // them.
                metricsStorage.getOrCreate(broadcastId).apply {
                    viewersCount = counts.int("totalViewers")
                    likesCount = counts.int("totalLikes")
                    diamondsCount = counts.long("totalDiamonds")
                    followerCount = counts.int("totalFollowers")
                }
                // A map answer counts as success whatever its counts are.
                true
            } else {
                // Any other answer is a success only when it is Boolean true.
                result.asBoolean()
            }
        }

    /**
     * Unlike sendHeartbeat, this keeps no counts from the answer; only a Boolean true gives true.
     */
    override fun sendGuestHeartbeat(
        broadcastId: String,
        userId: String,
        guestBroadcastId: String,
        incrementInSeconds: Int
    ): Single<Boolean> = call(
        "sendGuestHeartbeat",
        "broadcastId" to broadcastId,
        "userId" to userId,
        "guestBroadcastId" to guestBroadcastId,
        "increment" to incrementInSeconds
    ).map { it.asBoolean() }

    override fun toggleBroadcastHidden(broadcastId: String, hidden: Boolean): Single<Boolean> =
        call("toggleBroadcastHidden", "broadcastId" to broadcastId, "hidden" to hidden).map { it.asBoolean() }

    /**
     * The type is sent as its enum name in lower case with Locale.US, so the device locale does
     * not change it; a constant FOO_BAR would be sent as foo_bar.
     */
    override fun removeUserFromBroadcast(broadcastId: String, userId: String, type: RemoveUserType): Single<Boolean> =
        call(
            "removeUserFromBroadcast",
            "broadcastId" to broadcastId,
            "userId" to userId,
            "type" to type.name.lowercase(Locale.US)
        ).map { it.asBoolean() }

    /**
     * Only the user's objectId is sent, not the rest of the details.
     */
    override fun reportBroadcaster(broadcastId: String, user: SnsUserDetails): Single<Boolean> =
        call("reportBroadcaster", "broadcastId" to broadcastId, "userId" to user.objectId).map { it.asBoolean() }

    /**
     * Calls the server function reportChatParticipant, and the reporting user is reduced to its
     * objectId.
     */
    override fun reportLiveBroadcastChatParticipant(
        broadcasterId: String,
        participantId: String,
        user: SnsUserDetails
    ): Single<Boolean> = call(
        "reportChatParticipant",
        "broadcasterId" to broadcasterId,
        "participantId" to participantId,
        "userId" to user.objectId
    ).map { it.asBoolean() }

    /**
     * The answer's value is dropped; the Completable only completes, or fails with the converted
     * error.
     */
    override fun sendMessageToFans(broadcastId: String, userIds: List<String>, message: String): Completable =
        call("sendMessageToFans", "broadcastId" to broadcastId, "userIds" to userIds, "message" to message)
            .ignoreElement()

    /**
     * A null userIds is still sent, as a null value.
     */
    override fun getAllViewers(
        broadcastId: String,
        score: String,
        userIds: List<String>?,
        count: Int
    ): Single<SnsVideoViewerPaginatedCollection> =
        viewers("getViewers", "broadcastId" to broadcastId, "score" to score, "userIds" to userIds, "pageSize" to count)

    /**
     * Calls the same function as getAllViewers, with sort set to diamonds and no userIds key.
     */
    override fun getAllViewersByDiamondSort(
        broadcastId: String,
        score: String,
        count: Int
    ): Single<SnsVideoViewerPaginatedCollection> = viewers(
        "getViewers",
        "broadcastId" to broadcastId,
        "score" to score,
        "sort" to "diamonds",
        "pageSize" to count
    )

    /**
     * Delegates to getAllViewers with a non-null list.
     */
    override fun getViewers(
        broadcastId: String,
        score: String,
        userIds: List<String>,
        count: Int
    ): Single<SnsVideoViewerPaginatedCollection> = getAllViewers(broadcastId, score, userIds, count)

    /**
     * Both url fields may be null; getGuidelinesUrl turns a null guidelinesUrl into an empty
     * string.
     */
    override fun getUserBroadcastPermissions(appName: String): Single<SnsBroadcastPermissions> =
        call("getUserBroadcastPermissions", "appName" to appName).map { it.asFields() }.map {
            SnsBroadcastPermissions(it.long("canStreamTimestamp"), it.string("guidelinesUrl"), it.string("termsOfServiceUrl"))
        }

    override fun getGuidelinesUrl(appName: String): Single<String> =
        getUserBroadcastPermissions(appName).map { it.guidelinesUrl.orEmpty() }

    /**
     * Uses the same reader as the profile warnings, so the answer may be a list or an object
     * holding warnings.
     */
    override fun getWarnings(): Single<List<SnsUserWarning>> = call("getWarnings").map { it.asWarnings() }

    /** The filters the user saved; empty filters when none are saved. */
    override fun getSavedSearchFilters(): Observable<SnsSearchFilters> = call("getSearchFilters")
        .map { result -> SnsSearchFilters.create(result.asFields().fields) ?: SnsSearchFilters() }
        .toObservable()

    /**
     * Sends no location, and turns the cursor page into a ScoredCollection with the same items and
     * cursor.
     */
    override fun getNearbyMarqueeBroadcasts(
        count: Int,
        score: String,
        filters: SnsSearchFilters?
    ): Flowable<ScoredCollection<VideoItem>> =
        feed("nearbyMarquee", score, count, null, filters).map { ScoredCollection(it.items, it.cursor) }

    /**
     * Always starts from an empty score, so only one page is asked for, and only its items are
     * kept.
     */
    override fun getNextDateNearbyMarqueeBroadcasts(
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<List<VideoItem>> = feed("nextDateNearbyMarquee", "", count, location, filters).map { it.items }

    /**
     * Among the paged feeds, only forYou, nearby, trending and battles send a location; the others
     * send null latitude and longitude.
     */
    override fun getStreamerSuggestions(score: String, count: Int, filters: SnsSearchFilters?): Flowable<CursorPage<VideoItem>> =
        feed("streamerSuggestions", score, count, null, filters)

    override fun getFreshBroadcasts(score: String, count: Int, filters: SnsSearchFilters?): Flowable<CursorPage<VideoItem>> =
        feed("fresh", score, count, null, filters)

    override fun getFollowingBroadcasts(score: String, count: Int, filters: SnsSearchFilters?): Flowable<CursorPage<VideoItem>> =
        feed("following", score, count, null, filters)

    override fun getForYouBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feed("forYou", score, count, location, filters)

    /**
     * The favorites feed sends null filters as well as no location.
     */
    override fun getFavoriteBroadcasts(score: String, count: Int): Flowable<CursorPage<VideoItem>> =
        feed("favorites", score, count, null, null)

    override fun getNearbyBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feed("nearby", score, count, location, filters)

    override fun getTrendingBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feed("trending", score, count, location, filters)

    override fun getSpotlightBroadcasts(score: String, count: Int, filters: SnsSearchFilters?): Flowable<CursorPage<VideoItem>> =
        feed("spotlight", score, count, null, filters)

    override fun getBattlesBroadcasts(
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feed("battles", score, count, location, filters)

    /**
     * Here location is a string and the tags a list, both sent as given, unlike feed, which splits
     * a Location into latitude and longitude.
     */
    override fun getLivePreviewBroadcasts(
        cursor: String,
        count: Int,
        location: String?,
        tagFilter: List<String>?
    ): Single<CursorPage<VideoItem>> =
        feedCall("livePreview", "score" to cursor, "pageSize" to count, "location" to location, "tags" to tagFilter)
            .map { page(it) }

    /**
     * Only the items of the page are kept; its score is dropped.
     */
    override fun getLivePreviewForUsersBroadcasts(userIds: List<String>): Single<List<VideoItem>> =
        feedCall("livePreviewForUsers", "userIds" to userIds).map { page(it).items }

    /** A category whose card or layout type is not known here is left out. */
    override fun getDiscoverCategories(
        liveFeedTabs: List<LiveFeedTab>,
        score: String,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<DiscoverItem>> = feedCall(
        "discover",
        "score" to score,
        "tabs" to liveFeedTabs.map { it.name.lowercase(Locale.US) },
        "filters" to filters?.let { ParseUtil.filtersAsMap(it)["filters"] }
    ).map { result ->
        val answer = result.asFields()
        // An entry that is not an object reads as an empty one, and its null cardType matches no
        // constant, so it is dropped too.
        val categories = answer.list("categories").map { it.asFields() }.mapNotNull { category ->
            val cardType = enumOrNull<DiscoverCardType>(category.string("cardType")) ?: return@mapNotNull null
            val layoutType = enumOrNull<DiscoverLayoutType>(category.string("layoutType")) ?: return@mapNotNull null
            // fullscreenCardType falls back to the card type when it is missing or unknown. Every
            // item is marked as broadcast content, and its broadcasts are read with the same page
            // reader as the feeds.
            DiscoverItem(
                cardType,
                enumOrNull<DiscoverCardType>(category.string("fullscreenCardType")) ?: cardType,
                category.string("title").orEmpty(),
                category.bool("showTitle"),
                category.string("source").orEmpty(),
                layoutType,
                DiscoverViewAllVisibility(category.bool("viewAllHeader"), category.bool("viewAllCard")),
                page(category.fields["broadcasts"]),
                DiscoverContentType.BROADCAST
            )
        }
        // The next cursor is the answer's top-level score.
        CursorPage(categories, answer.string("score"))
    }.toFlowable()

    /**
     * Like feed but with a source instead of a location, and without the Flowable's location keys.
     */
    override fun getDiscoverBroadcastsBySource(
        score: String,
        count: Int,
        source: String,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feedCall(
        "discoverBySource",
        "score" to score,
        "pageSize" to count,
        "source" to source,
        "filters" to filters?.let { ParseUtil.filtersAsMap(it)["filters"] }
    ).map { page(it) }.toFlowable()

    /**
     * Searches by name and by description call the same function, told apart by the field
     * parameter.
     */
    override fun searchStreamer(query: String, score: String, count: Int): Flowable<ScoredCollection<VideoItem>> =
        feedCall("search", "query" to query, "field" to "name", "score" to score, "pageSize" to count)
            .map { page(it) }
            .map { ScoredCollection(it.items, it.cursor) }
            .toFlowable()

    override fun searchStreamersDescription(query: String, cursor: String, count: Int): Flowable<CursorPage<VideoItem>> =
        feedCall("search", "query" to query, "field" to "description", "score" to cursor, "pageSize" to count)
            .map { page(it) }
            .toFlowable()

    /**
     * The location is split into latitude and longitude, both null without a location. Of the map
     * ParseUtil builds from the filters, only its filters entry is sent.
     */
    private fun feed(
        name: String,
        score: String,
        count: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<CursorPage<VideoItem>> = feedCall(
        name,
        "score" to score,
        "pageSize" to count,
        "latitude" to location?.latitude,
        "longitude" to location?.longitude,
        "filters" to filters?.let { ParseUtil.filtersAsMap(it)["filters"] }
    ).map { page(it) }.toFlowable()

    /** A feed function, for the app's social network. */
    private fun feedCall(name: String, vararg params: Pair<String, Any?>): Single<Any> =
        client.callFunction("sns-feeds:$name", mapOf(*params) + ("socialNetwork" to socialNetwork))
            .onErrorResumeNext(converter.convertErrorsSingle())

    /**
     * A page of broadcasts: `broadcasts` (each the broadcast under `broadcast` with its feed data,
     * or the broadcast alone) and the next page's `score`.
     */
    private fun page(result: Any?): CursorPage<VideoItem> {
        val answer = result.asFields()
        val items = answer.list("broadcasts").map { entry ->
            val fields = entry.asFields()
            // An entry that is already a ParseSnsVideo is the broadcast itself. Otherwise the
            // broadcast is taken from its broadcast field, or from the entry's own fields when
            // that field is missing.
            val video = if (fields is ParseSnsVideo) fields else video(fields.fields["broadcast"] ?: fields)
            // distanceInKm becomes -1 when it is missing or not a number, while a value of 2.5
            // stays 2.5f.
            val metadata = VideoMetadata.Builder(video.objectId)
                .distanceInKm((fields.fields["distanceInKm"] as? Number)?.toFloat() ?: -1f)
                .isFollowing(
                    when (fields.fields["isFollowing"]) {
                        // isFollowing has three states: only real Booleans map to TRUE or FALSE,
                        // and anything else gives DEFAULT.
                        true -> OptionalBoolean.TRUE
                        false -> OptionalBoolean.FALSE
                        else -> OptionalBoolean.DEFAULT
                    }
                )
                .build()
            VideoItem(video, metadata)
        }
        // The next page's cursor is the answer's score, which may be null.
        return CursorPage(items, answer.string("score"))
    }

    private fun viewers(function: String, vararg params: Pair<String, Any?>): Single<SnsVideoViewerPaginatedCollection> =
        call(function, *params).map { result ->
            val answer = result.asFields()
            // Copies the answer's fields so the two lists can be replaced with viewer models
            // without touching the answer; all other fields pass through unchanged.
            val fields = HashMap<String, Any?>(answer.fields)
            fields["broadcastViewers"] = answer.list("broadcastViewers").map { viewer(it) }
            fields["broadcastFans"] = answer.list("broadcastFans").map { viewer(it) }
            SnsVideoViewerPaginatedCollection(fields)
        }

    /**
     * An SnsVideo is used as is; anything else is wrapped, and a non-object is wrapped as empty
     * fields.
     */
    private fun video(value: Any?): SnsVideo = value as? SnsVideo ?: ParseSnsVideo(value.asFields().fields)

    private fun viewer(value: Any?): SnsVideoViewer = viewerOf(converter, value)

    /**
     * Shares guestBroadcastOf with ParseVideoGuestRepository, so both read a guest broadcast the
     * same way.
     */
    private fun guestBroadcast(value: Any?): SnsVideoGuestBroadcast = guestBroadcastOf(converter, value)

    private fun cache(video: SnsVideo) {
        // The cache for an id is created once and then reused, so later loads replace the stored
        // video rather than the cache.
        videos.getOrPut(video.objectId) { cacheFactory.create(TimeUnit.MINUTES.toMillis(CACHE_MINUTES)) }.put(video)
    }

    /**
     * mapOf keeps the last pair for a repeated key, and errors go through the converter.
     */
    private fun call(function: String, vararg params: Pair<String, Any?>): Single<Any> =
        api.call(function, mapOf(*params)).onErrorResumeNext(converter.convertErrorsSingle())

    companion object {
        // Minutes each broadcast cache keeps its video.
        const val CACHE_MINUTES = 5L

        // Matches an enum constant by name, ignoring case, so "grid" would match a constant GRID.
        // A null or unknown name gives null, because equals with null is false.
        private inline fun <reified E : Enum<E>> enumOrNull(name: String?): E? =
            enumValues<E>().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}

/** A guest broadcast the server answers with: its broadcast and the guest as the broadcast's viewer. */
internal fun guestBroadcastOf(converter: ParseConverter, value: Any?): SnsVideoGuestBroadcast {
    val fields = value.asFields()
    // A missing broadcast or videoViewer stays null rather than becoming an empty model; a
    // broadcast that is already an SnsVideo is kept as is.
    val broadcast = fields.fields["broadcast"]?.let { it as? SnsVideo ?: ParseSnsVideo(it.asFields().fields) }
    val viewer = fields.fields["videoViewer"]?.let { viewerOf(converter, it) }
    // A missing objectId becomes an empty string, while the date, stream client id and status stay
    // as read.
    return TmgSnsVideoGuestBroadcast(
        fields.string("objectId").orEmpty(),
        fields.date("createdAt"),
        fields.string("streamClientId"),
        fields.string("status"),
        broadcast,
        viewer
    )
}

/** A viewer of a broadcast the server answers with, with the viewer's details. */
internal fun viewerOf(converter: ParseConverter, value: Any?): SnsVideoViewer {
    // A missing objectId becomes an empty string, and the user details are passed on even when the
    // converter gives null.
    val fields = value.asFields()
    return TmgSnsVideoViewer(
        fields.string("objectId").orEmpty(),
        converter.userDetails(fields.fields["userDetails"]),
        fields.bool("isFollowed"),
        fields.bool("isBlocked"),
        fields.int("totalDiamonds")
    )
}
