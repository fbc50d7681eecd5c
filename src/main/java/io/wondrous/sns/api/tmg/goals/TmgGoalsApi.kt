/*
 * Retrofit endpoints to create a streamer goal and end one by id; both answer with no body, only
 * success or failure.
 */
package io.wondrous.sns.api.tmg.goals

import io.reactivex.Completable
import io.wondrous.sns.api.tmg.goals.request.CreateGoalRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgGoalsApi {

    /**
     * The caller's request id goes in the Idempotency-Key header, so a retried create carries the
     * same key.
     */
    @POST("goals")
    fun createGoal(
        @Header("Idempotency-Key") requestId: String,
        @Body request: CreateGoalRequest
    ): Completable

    @DELETE("goals/{goalId}")
    fun endGoal(@Path("goalId") goalId: String): Completable
}
