/*
 * Declares follow-related calls, each a Single and each marked @CheckResult so lint flags an
 * ignored result. followUser, unfollowUser and isFollowing are deprecated, and their ReplaceWith
 * hints point to SnsProfileRepository. The counts, both follower lists and the followers blast
 * pair remain here.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult

import io.reactivex.Single
import io.wondrous.sns.data.model.FollowResult
import io.wondrous.sns.data.model.SnsFollowCounts
import io.wondrous.sns.data.model.SnsFollowerBlast
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.UserPage

import kotlin.ReplaceWith

/**
 * Manages following/unfollowing/broadcasters-of-interest
 */
interface FollowRepository {

    /**
     * The ReplaceWith rewrites followUser to SnsProfileRepository.follow with true, and
     * unfollowUser below rewrites to the same method with false, so IDE quick-fixes merge both
     * into one call that carries the direction as a Boolean.
     */
    @Deprecated(
        message = "This method is now deprecated please use [SnsProfileRepository.follow()] instead",
        replaceWith = ReplaceWith(
            "SnsProfileRepository.follow(followeeId, true, followSource, sourceItemId)",
            "io.wondrous.sns.data.SnsProfileRepository"
        )
    )
    @CheckResult
    fun followUser(followeeId: String, followSource : String?, sourceItemId: String?): Single<FollowResult>

    @Deprecated(
        message = "This method is now deprecated please use [SnsProfileRepository.follow()] instead",
        replaceWith = ReplaceWith(
            "SnsProfileRepository.follow(followeeId, false)",
            "io.wondrous.sns.data.SnsProfileRepository"
        )
    )
    @CheckResult
    fun unfollowUser(followeeId: String): Single<Boolean>

    @CheckResult
    fun getFollowCounts(): Single<SnsFollowCounts>

    /**
     * Neither list call takes a user ID. Both page by a nullable score and a pageSize into a
     * UserPage of SnsUserDetails.
     */
    @CheckResult
    fun getFollowingBroadcasters(score: String?, pageSize: Int): Single<UserPage<SnsUserDetails>>

    @CheckResult
    fun getBroadcastFollowers(score: String?, pageSize: Int): Single<UserPage<SnsUserDetails>>

    @Deprecated(
        message = "This method is now deprecated please use [SnsProfileRepository.isFollowing()] instead",
        replaceWith = ReplaceWith(
            "SnsProfileRepository.isFollowing(followeeId)",
            "io.wondrous.sns.data.SnsProfileRepository"
        )
    )
    @CheckResult
    fun isFollowing(followeeId: String): Single<Boolean>

    /**
     * Answers with an SnsFollowerBlast object rather than a Boolean, while sendFollowersBlast
     * takes the message text and answers with a Boolean.
     */
    @CheckResult
    fun canSendFollowersBlast(): Single<SnsFollowerBlast>

    @CheckResult
    fun sendFollowersBlast(message: String): Single<Boolean>
}
