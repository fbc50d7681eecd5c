/*
 * Declares operations on a broadcaster's bouncers and on removing viewers, each returned as a
 * Single. Every method carries @CheckResult, so lint flags a call whose Single is ignored. Three
 * listing calls page through bouncers by a nullable score and a page size. They differ in the page
 * type they return, and the users-list form also takes a search query. The only body is the
 * deprecated three-argument kickUser.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult

import io.reactivex.Single
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.UserPage
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.model.userslist.SnsUsersListPage

import kotlin.ReplaceWith

interface BouncerRepository {

    @CheckResult
    fun addBouncer(bouncerId: String, broadcastId: String?): Single<SnsBouncer>

    @CheckResult
    fun isBouncer(bouncerId: String, broadcasterId: String): Single<Boolean>

    @CheckResult
    fun getBouncers(userId: String, score: String?, pageSize: Int) : Single<CursorPage<SnsBouncer>>

    @CheckResult
    fun getBouncersWithUserDetails(userId: String, score: String?, pageSize: Int) : Single<UserPage<SnsUserDetails>>

    @CheckResult
    fun getBouncersUsersList(userId: String, score: String?, query: String?, pageSize: Int) : Single<SnsUsersListPage<SnsBouncerUserListItem>>

    @CheckResult
    fun removeBouncer(bouncerId: String, broadcastId: String?): Single<Boolean>

    /**
     * The batch form of removeBouncer, taking a list of IDs and the same nullable broadcastId, and
     * answering with one Boolean for the whole call.
     */
    @CheckResult
    fun removeBouncers(bouncerIds: List<String>, broadcastId: String?): Single<Boolean>

    @CheckResult
    fun removeUserFromBroadcast(broadcastId: String, userId: String): Single<Boolean>

    /**
     * Implementations only need the four-argument kickUser. This default body forwards the same
     * three IDs with expiresAt as null, and the cast types that null as Long? to match the
     * parameter.
     */
    @Deprecated(
        message = "Use kickUser(kickedUserId, broadcasterId, broadcastId, expiresAt) instead",
        replaceWith = ReplaceWith("BouncerRepository#kickUser(kickedUserId, broadcasterId, broadcastId, expiresAt)"))
    @CheckResult
    fun kickUser(kickedUserId: String, broadcasterId: String, broadcastId: String): Single<Boolean> = kickUser(
        kickedUserId,
        broadcasterId,
        broadcastId,
        null as Long?
    )

    @CheckResult
    fun kickUser(kickedUserId: String, broadcasterId: String, broadcastId: String, expiresAt: Long?): Single<Boolean>
}
