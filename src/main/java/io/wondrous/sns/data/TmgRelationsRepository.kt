/*
 * Loads pages of blocked users, favorites and fans from the relations API, then turns each page's
 * user ids into display items by looking up all their profiles in one batch call through
 * profiles(). For blocked users, the ids of bouncers who made bouncer blocks join that same batch,
 * so the converter gets both profiles. Entries whose profile is missing from the batch are
 * dropped, so a page can hold fewer than loadSize items yet still carries the server's next
 * cursor. Block and unblock calls go straight to the API, and every public call is subscribed on
 * the io scheduler.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.profile.request.ProfileBatchRequest
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi
import io.wondrous.sns.data.model.SnsBlockFilterType
import io.wondrous.sns.data.model.SnsBlockedUsersOrderBy
import io.wondrous.sns.data.model.SnsBlockedUsersPage
import io.wondrous.sns.data.model.SnsBlockedUsersPageParams
import io.wondrous.sns.data.model.UserPage
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.data.tmg.converter.toApiValue
import java.util.Date

/**
 * Blocks, fans and favorites through the relations api; the users' names and photos come from
 * their profiles, asked for in one batch a page.
 */
class TmgRelationsRepository(
    private val relationsApi: TmgRelationsApi,
    private val profileApi: TmgProfileApi,
    private val converter: TmgConverter
) : RelationsRepository {

    /**
     * Wraps the query into params with createdBy, blockType and orderBy all null, and those nulls
     * reach the API as null arguments.
     */
    @Deprecated("This method is deprecated because it does not provide a way to get the resulting list already ordered")
    override fun getBlockedUsersPage(query: String, loadSize: Int, pageKey: String): Single<SnsBlockedUsersPage> =
        getBlockedUsersPage(SnsBlockedUsersPageParams(query, null, null, null), loadSize, pageKey)

    /**
     * loadSize is sent as text. Example: entries A (bouncer block made by B) and C (other block)
     * lead to one batch for [A, C, B].
     */
    override fun getBlockedUsersPage(params: SnsBlockedUsersPageParams, loadSize: Int, pageKey: String): Single<SnsBlockedUsersPage> =
        relationsApi.getBlockedUsersPage(
            params.query, params.createdBy, params.blockType?.toApiValue(), params.orderBy?.toApiValue(),
            loadSize.toString(), pageKey
        ).flatMap { response ->
            // Bouncers' profiles come in the same batch as the blocked users'.
            val bouncerIds = response.data.filter { it.blockType == BLOCK_TYPE_BOUNCER }.mapNotNull { it.createdByUserId }
            // profiles() removes duplicate ids, so a bouncer who is also blocked, or who made
            // several blocks, is asked for once.
            profiles(response.data.map { it.networkUserId } + bouncerIds).map { profiles ->
                SnsBlockedUsersPage(
                    response.data.mapNotNull { data ->
                        profiles[data.networkUserId]?.let { profile ->
                            val bouncer = data.createdByUserId?.takeIf { data.blockType == BLOCK_TYPE_BOUNCER }?.let { profiles[it] }
                            // bouncer is null when the block is not a bouncer block, when
                            // createdByUserId is null, or when the bouncer's profile did not come
                            // back, but the blocked user is still kept.
                            converter.convertSnsBlockedUser(profile, data, bouncer)
                        }
                    },
                    response.metadata.nextCursor
                )
            }
        }.subscribeOn(Schedulers.io())

    override fun unblockUsers(filterType: SnsBlockFilterType): Completable =
        relationsApi.unblockUsersOfType(filterType.toApiValue()).subscribeOn(Schedulers.io())

    override fun unblockUsers(createdBy: String): Completable =
        relationsApi.unblockUsersBlockedBy(createdBy).subscribeOn(Schedulers.io())

    override fun unblockUsers(networkUserIds: List<String>): Completable =
        relationsApi.unblockUsers(networkUserIds).subscribeOn(Schedulers.io())

    /**
     * expiresAt is passed through unchanged, null included.
     */
    override fun blockUsers(networkUserIds: List<String>, expiresAt: Long?): Completable =
        relationsApi.blockUsers(networkUserIds, expiresAt).subscribeOn(Schedulers.io())

    override fun getFavoritesUserPage(query: String?, loadSize: Int, pageKey: String): Single<UserPage<SnsFollowersUserListItem>> =
        relationsApi.getFavoritesUsersPage(query, loadSize.toString(), pageKey)
            .flatMap { response -> followers(response.data.map { it.networkUserId }, response.metadata.nextCursor) }
            .subscribeOn(Schedulers.io())

    override fun getFansUserPage(query: String?, loadSize: Int, pageKey: String): Single<UserPage<SnsFollowersUserListItem>> =
        relationsApi.getFansUsersPage(query, loadSize.toString(), pageKey)
            .flatMap { response -> followers(response.data.map { it.networkUserId }, response.metadata.nextCursor) }
            .subscribeOn(Schedulers.io())

    /** The users' list items in the order of [userIds]; a user whose profile can't be had is left out. */
    private fun followers(userIds: List<String>, nextPageKey: String?): Single<UserPage<SnsFollowersUserListItem>> =
        profiles(userIds).map { profiles ->
            UserPage(
                userIds.mapNotNull { id ->
                    profiles[id]?.let { profile ->
                        val details = converter.convertSnsUserDetails(profile)
                        // The name falls back to firstName when fullName is null. A missing
                        // lastSeen gives the epoch date, 0 ms. The image is the square of the
                        // first profile image, and notifications are always set off here.
                        SnsFollowersUserListItem(
                            id = profile.userId,
                            image = profile.profileImages?.firstOrNull()?.square,
                            name = details.fullName ?: details.firstName,
                            date = Date(profile.lastSeen ?: 0L),
                            details = details,
                            areNotificationsEnabled = false
                        )
                    }
                },
                nextPageKey
            )
        }

    /** The profiles of [userIds] by user id, from one batch request. */
    private fun profiles(userIds: List<String>): Single<Map<String, ProfileResponse>> =
        if (userIds.isEmpty()) {
            // An empty page needs no network call.
            Single.just(emptyMap())
        } else {
            // Only 2xx results are kept, keyed by the body's userId. A failed lookup leaves its id
            // absent, so callers drop that user. If two bodies share a userId, the later one wins.
            profileApi.getProfilesBatch(userIds.distinct().map { ProfileBatchRequest.from(it) })
                .map { batch -> batch.filter { it.statusCode in 200..299 }.associate { it.body.userId to it.body } }
        }

    /**
     * Sends the enum constant's name in lowercase, with no other mapping, so renaming a constant
     * changes the value sent. Being declared in the class, it is resolved ahead of imported
     * extensions.
     */
    private fun SnsBlockedUsersOrderBy.toApiValue(): String = name.lowercase()

    companion object {
        // Matched exactly and case-sensitively against each entry's blockType text.
        private const val BLOCK_TYPE_BOUNCER = "bouncer"
    }
}
