package io.wondrous.sns.api.tmg.shoutouts

import io.reactivex.Single
import io.wondrous.sns.api.tmg.shoutouts.request.ShoutoutSendRequest
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutConfigResponse
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutSendResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Shoutouts: a paid message shown in a broadcast, and the product it is bought as.
 */
interface TmgShoutoutApi {

    @POST("shoutouts")
    fun sendShoutout(@Body request: ShoutoutSendRequest): Single<ShoutoutSendResponse>

    @GET("shoutouts/config")
    fun getShoutoutConfig(): Single<ShoutoutConfigResponse>
}
