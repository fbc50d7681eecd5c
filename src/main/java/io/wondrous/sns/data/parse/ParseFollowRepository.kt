/*
 * Sends follow actions and follow queries to the server as named functions with string-keyed
 * parameters, and turns each loosely typed answer into the repository's models. Every method goes
 * through call, which builds the parameter map and routes errors through the converter's error
 * handling. Both user lists share users, which reads a page of user details together with the next
 * page's score. Some answers may be either a bare Boolean or an object with a named flag, so
 * followUser and canSendFollowersBlast accept both forms. No state is kept between calls.
 */
package io.wondrous.sns.data.parse

import io.reactivex.Single
import io.wondrous.sns.api.parse.ParseFollowApi
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.model.FollowResult
import io.wondrous.sns.data.model.ObjectCollection
import io.wondrous.sns.data.model.SnsFollowCounts
import io.wondrous.sns.data.model.SnsFollowerBlast
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.UserPage
import io.wondrous.sns.data.parse.converters.ParseConverter

/**
 * Following users and the follower blast, over the Parse server's follow functions.
 */
class ParseFollowRepository(
    private val converter: ParseConverter,
    private val api: ParseFollowApi
) : FollowRepository {

    /**
     * A null source or sourceItemId is still put in the map, with a null value. The result counts
     * as following when the answer is true or is an object whose isFollowing flag is set.
     */
    @Deprecated("This method is now deprecated please use [SnsProfileRepository.follow()] instead")
    override fun followUser(followeeId: String, followSource: String?, sourceItemId: String?): Single<FollowResult> =
        call("followUser", "followeeId" to followeeId, "source" to followSource, "sourceItemId" to sourceItemId)
            .map { FollowResult(it.asBoolean() || it.asFields().bool("isFollowing")) }

    /**
     * Only a Boolean true answer gives true; a map or null answer gives false through asBoolean.
     */
    @Deprecated("This method is now deprecated please use [SnsProfileRepository.follow()] instead")
    override fun unfollowUser(followeeId: String): Single<Boolean> =
        call("unfollowUser", "followeeId" to followeeId).map { it.asBoolean() }

    /**
     * An answer that is not a map reads as an empty object through asFields before the two counts
     * are taken.
     */
    override fun getFollowCounts(): Single<SnsFollowCounts> = call("getFollowCounts")
        .map { it.asFields() }
        .map { SnsFollowCounts(it.int("followers"), it.int("following")) }

    /**
     * The score is passed on as given, null included; getBroadcastFollowers differs only in the
     * function name.
     */
    override fun getFollowingBroadcasters(score: String?, pageSize: Int): Single<UserPage<SnsUserDetails>> =
        users("getFollowing", score, pageSize)

    override fun getBroadcastFollowers(score: String?, pageSize: Int): Single<UserPage<SnsUserDetails>> =
        users("getFollowers", score, pageSize)

    @Deprecated("This method is now deprecated please use [SnsProfileRepository.isFollowing()] instead")
    override fun isFollowing(followeeId: String): Single<Boolean> =
        call("isFollowing", "followeeId" to followeeId).map { it.asBoolean() }

    override fun canSendFollowersBlast(): Single<SnsFollowerBlast> =
        call("canSendFollowersBlast").map { SnsFollowerBlast(it.asBoolean() || it.asFields().bool("canSend")) }

    override fun sendFollowersBlast(message: String): Single<Boolean> =
        call("sendFollowersBlast", "message" to message).map { it.asBoolean() }

    /** A page of users (the `users` of the result) from [score] on; the next page's score comes with it. */
    private fun users(function: String, score: String?, pageSize: Int): Single<UserPage<SnsUserDetails>> =
        call(function, "score" to score, "pageSize" to pageSize)
            .map { it.asFields() }
            .map { page ->
                ObjectCollection(page.list("users").mapNotNull { converter.userDetails(it) }, page.string("score"))
            }

    /**
     * mapOf keeps the last pair when two share a key. Errors from the api call are replaced by the
     * converter's error handling, so each public Single fails with whatever that yields.
     */
    private fun call(function: String, vararg params: Pair<String, Any?>): Single<Any> =
        api.call(function, mapOf(*params)).onErrorResumeNext(converter.convertErrorsSingle())
}
