/*
 * Exposes the relations endpoints (fans, favorites, blocked users, and block and unblock actions)
 * as RxJava streams over an injected RelationsApi provider. Each public method first resolves the
 * internal API inside a Single, then chains the matching internal call with flatMap for paged
 * queries or flatMapCompletable for actions. No state is kept besides the provider, and nothing
 * runs until the returned stream is subscribed.
 */
package io.wondrous.sns.api.tmg.relations

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.relations.internal.RelationsApi
import io.wondrous.sns.api.tmg.relations.response.TmgFavoritedRelationsResponse
import io.wondrous.sns.api.tmg.relations.response.TmgRelationsResponse
import javax.inject.Inject
import javax.inject.Provider

/**
 * Because getInternalApi wraps the provider in fromCallable, each subscription calls
 * apiProvider.get() again.
 */
class TmgRelationsApi @Inject constructor(
        private val apiProvider: Provider<RelationsApi>
) {

    // The provider is only queried once the returned Single is subscribed to
    private fun getInternalApi(): Single<RelationsApi> = Single.fromCallable { apiProvider.get() }

    /**
     * Paging arguments are forwarded unchanged; limit and cursor travel as strings, and a null
     * searchQuery is passed through as null.
     */
    fun getFansUsersPage(
            searchQuery: String?,
            limit: String,
            cursor: String
    ): Single<TmgFavoritedRelationsResponse> =
            getInternalApi()
                    .flatMap { api -> api.getFansUsersPage(searchQuery, limit, cursor) }

    fun getFavoritesUsersPage(
            searchQuery: String?,
            limit: String,
            cursor: String
    ): Single<TmgFavoritedRelationsResponse> =
            getInternalApi()
                    .flatMap { api -> api.getFavoritesUsersPage(searchQuery, limit, cursor) }

    /**
     * Every nullable filter is handed to the internal call as given, so leaving it null is up to
     * RelationsApi to interpret.
     */
    fun getBlockedUsersPage(
            searchQuery: String?,
            createdBy: String?,
            blockType: String?,
            orderBy: String?,
            limit: String,
            cursor: String
    ): Single<TmgRelationsResponse> =
            getInternalApi()
                    .flatMap { api -> api.getBlockedUsersPage(searchQuery, createdBy, blockType, orderBy, limit, cursor) }


    /**
     * A null expiresAt is forwarded as null to the internal call.
     */
    fun blockUsers(networkUserIds: List<String>, expiresAt: Long?): Completable =
            getInternalApi()
                    .flatMapCompletable { api -> api.blockUsers(networkUserIds, expiresAt) }

    fun unblockUsers(networkUserIds: List<String>): Completable =
            getInternalApi()
                    .flatMapCompletable { api -> api.unblockUsers(networkUserIds) }

    fun unblockUsersBlockedBy(blockedBy: String): Completable =
            getInternalApi()
                    .flatMapCompletable { api -> api.unblockUsersBlockedBy(blockedBy) }

    fun unblockUsersOfType(type: String): Completable =
            getInternalApi()
                    .flatMapCompletable { api -> api.unblockUsersOfType(type) }

}
