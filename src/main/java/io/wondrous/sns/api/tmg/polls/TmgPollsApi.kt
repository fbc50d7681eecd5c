/*
 * Retrofit calls for broadcast polls. A poll is created on a broadcast and is then voted on and
 * ended by its own id. The products call lists what a vote can be paid with.
 */
package io.wondrous.sns.api.tmg.polls

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.economy.model.TmgPollVoteProduct
import io.wondrous.sns.api.tmg.polls.request.CreatePollRequest
import io.wondrous.sns.api.tmg.polls.request.PollVoteRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgPollsApi {

    @POST("polls/broadcasts/{broadcastId}")
    fun createPoll(@Path("broadcastId") broadcastId: String, @Body request: CreatePollRequest): Completable

    @DELETE("polls/{pollId}")
    fun endPoll(@Path("pollId") pollId: String): Completable

    /**
     * The request names the option by its index and the vote product that pays for it.
     */
    @POST("polls/{pollId}/votes")
    fun vote(@Path("pollId") pollId: String, @Body request: PollVoteRequest): Completable

    @GET("polls/products")
    fun getProducts(): Single<List<TmgPollVoteProduct>>
}
