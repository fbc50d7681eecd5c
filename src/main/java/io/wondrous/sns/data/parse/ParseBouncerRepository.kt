/*
 * Implements the bouncer repository on the Parse bouncer API, using the shared ParseConverter to
 * turn API models into app models. Most calls pass errors through converter.convertErrorsSingle().
 * kickUser, removeUserFromBroadcast and isBouncer return the API's Single unchanged, so their
 * errors are not converted.
 */
package io.wondrous.sns.data.parse

import io.reactivex.Single
import io.wondrous.sns.api.parse.ParseBouncerApi
import io.wondrous.sns.api.parse.model.ParseSnsBouncer
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.ObjectCollection
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.model.userslist.SnsUsersListPage
import io.wondrous.sns.data.parse.converters.ParseConverter

class ParseBouncerRepository(
    private val converter: ParseConverter,
    private val bouncerApi: ParseBouncerApi
) : BouncerRepository {

    /**
     * A null broadcastId is passed on to the API as is.
     */
    override fun addBouncer(bouncerId: String, broadcastId: String?): Single<SnsBouncer> = bouncerApi
        .addBouncer(bouncerId, broadcastId)
        .map { converter.convert(it) }
        .onErrorResumeNext(converter.convertErrorsSingle())

    override fun kickUser(kickedUserId: String, broadcasterId: String, broadcastId: String, expiresAt: Long?): Single<Boolean> =
        bouncerApi.kickUser(kickedUserId, broadcasterId, broadcastId, expiresAt)

    /**
     * Same kick with no expiry time.
     */
    override fun kickUser(kickedUserId: String, broadcasterId: String, broadcastId: String): Single<Boolean> {
        return kickUser(kickedUserId, broadcasterId, broadcastId, null)
    }

    override fun getBouncersUsersList(
        userId: String,
        score: String?,
        query: String?,
        pageSize: Int
    ): Single<SnsUsersListPage<SnsBouncerUserListItem>> {
        // A blank query is sent as no query at all
        var searchQuery = query
        // trim with it <= ' ' strips spaces and control characters, so a query such as "  "
        // becomes null, while "ab " is sent unchanged.
        if (searchQuery != null && searchQuery.trim { it <= ' ' }.isEmpty()) {
            searchQuery = null
        }
        return bouncerApi.getBouncersWithUserDetails(userId, score, searchQuery, pageSize)
            .map { converter.convertBouncersWithDate(it) }
            .onErrorResumeNext(converter.convertErrorsSingle())
    }

    /**
     * The raw result is wrapped in an ObjectCollection under the "bouncers" key to read its
     * objects and cursor. Each object is then converted, and the cursor is kept for the next page.
     */
    override fun getBouncers(userId: String, score: String?, pageSize: Int): Single<CursorPage<SnsBouncer>> = bouncerApi
        .getBouncers(userId, score, pageSize)
        .map { ObjectCollection<ParseSnsBouncer>(it, "bouncers") }
        .map { collection ->
            CursorPage(
                items = collection.objects.map { converter.convert(it) },
                cursor = collection.cursor
            )
        }
        .onErrorResumeNext(converter.convertErrorsSingle())

    override fun getBouncersWithUserDetails(
        userId: String,
        score: String?,
        pageSize: Int
    ): Single<ObjectCollection<SnsUserDetails>> {
        // Always sends no search query, unlike getBouncersUsersList. The result is then converted
        // and wrapped under the "bouncers" key.
        return bouncerApi.getBouncersWithUserDetails(userId, score, null, pageSize)
            .map { converter.convertBouncersMap(it) }
            .map { ObjectCollection<SnsUserDetails>(it, "bouncers") }
            .onErrorResumeNext(converter.convertErrorsSingle())
    }

    override fun removeUserFromBroadcast(broadcastId: String, userId: String): Single<Boolean> {
        // The API takes the user id first and the broadcast id second, the reverse of this
        // method's parameters.
        return bouncerApi.removeUserFromBroadcast(userId, broadcastId)
    }

    override fun isBouncer(bouncerId: String, broadcasterId: String): Single<Boolean> {
        return bouncerApi.isBouncer(bouncerId, broadcasterId)
    }

    override fun removeBouncer(bouncerId: String, broadcastId: String?): Single<Boolean> {
        return bouncerApi.removeBouncer(bouncerId, broadcastId)
            .onErrorResumeNext(converter.convertErrorsSingle())
    }

    override fun removeBouncers(bouncerIds: List<String>, broadcastId: String?): Single<Boolean> {
        return bouncerApi.removeBouncers(bouncerIds, broadcastId)
            .onErrorResumeNext(converter.convertErrorsSingle())
    }
}
