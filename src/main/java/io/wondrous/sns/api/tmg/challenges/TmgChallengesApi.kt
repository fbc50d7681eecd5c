/*
 * Starts and ends challenges: starting one needs an idempotency key, while ending one needs only
 * its id.
 */
package io.wondrous.sns.api.tmg.challenges

import io.reactivex.Completable
import io.wondrous.sns.api.tmg.challenges.request.CreateChallengeRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgChallengesApi {

    /**
     * requestId goes in the Idempotency-Key header, and the request is sent as a JSON body written
     * by Gson.
     */
    @POST("challenges")
    fun createChallenge(
        @Header("Idempotency-Key") requestId: String,
        @Body request: CreateChallengeRequest
    ): Completable

    @DELETE("challenges/{challengeId}")
    fun endChallenge(@Path("challengeId") challengeId: String): Completable
}
