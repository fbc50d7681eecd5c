/*
 * Retrofit interface for rewarded-video endpoints. It reads the reward config and the user's
 * status as RxJava Singles, and reports finished rewards as Completables by PUT. The generic
 * callback carries all its data in four path segments. The chat gift callback uses a fixed path
 * and sends its data in a JSON body instead.
 */
package io.wondrous.sns.api.tmg.rewards

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.config.response.ConfigWithExperiments
import io.wondrous.sns.api.tmg.rewards.response.TmgRewardStatus
import io.wondrous.sns.api.tmg.rewards.response.TmgRewards
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgRewardApi {
    @Deprecated("To be replaced at a later time with the ConfigContainer version.")
    @GET("incentivized-videos/rewardconfig/")
    fun config(): Single<TmgRewards>

    /**
     * Same endpoint as config(), decoded into ConfigWithExperiments instead of TmgRewards.
     */
    @GET("incentivized-videos/rewardconfig/")
    fun configV2(): Single<ConfigWithExperiments>

    /** The current user's standing for rewarded videos. */
    @GET("incentivized-videos/status/")
    fun status(): Single<TmgRewardStatus>

    /**
     * The ERROR level makes Kotlin calls fail to compile. The default body drops adUnitId and
     * keeps only placement from the body. For example, rewardId "r" with placement "p" becomes PUT
     * incentivized-videos/p/rewardedVideo/mopub/r.
     */
    @Deprecated(message = "Replace with providerClientCallback/4", replaceWith = ReplaceWith("providerClientCallback(bodyParams.placement, RewardType.REWARDEDVIDEO.category, RewardType.REWARDEDVIDEO.apiName, rewardId)"), level = DeprecationLevel.ERROR)
    @PUT("incentivized-videos/mopub/client/{rewardId}/{adUnitId}")
    fun mopubClientRewardCallback(
        @Path("rewardId") rewardId: String,
        @Path("adUnitId") adUnitId: String,
        @Body bodyParams: CallbackBodyParams
    ) : Completable = providerClientCallback(bodyParams.placement, "rewardedVideo", "mopub", rewardId)

    /**
     * Each argument fills one path segment, in order, and the request has no body.
     */
    @PUT("incentivized-videos/{placement}/{offer}/{provider}/{uuid}")
    fun providerClientCallback(
        @Path("placement") placement: String,
        @Path("offer") offer: String,
        @Path("provider") provider: String,
        @Path("uuid") uuid: String
    ): Completable

    @Deprecated(
        message = "This should be using providerClientCallback(), but the `chat` placement has special rules in place that violate the API contract.",
        level = DeprecationLevel.WARNING
    )
    @PUT("incentivized-videos/chat/gift/mopub/{rewardId}")
    fun mopubClientChatRewardCallbackInternal(@Path("rewardId") rewardId: String, @Body bodyParams: ChatCallbackBodyParams): Completable

    @Deprecated(message = "Not needed with providerClientCallback(/4)")
    data class CallbackBodyParams(val placement: String)

    /**
     * Serialized as the request body of the chat gift callback.
     */
    data class ChatCallbackBodyParams(val destinationUser: String, val productId: String)
}
