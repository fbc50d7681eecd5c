package io.wondrous.sns.api.tmg.polls

import io.reactivex.Completable
import io.wondrous.sns.api.tmg.polls.request.CreatePollRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgPollsApi {

    @POST("polls/broadcasts/{broadcastId}")
    fun createPoll(@Path("broadcastId") broadcastId: String, @Body request: CreatePollRequest): Completable
}
