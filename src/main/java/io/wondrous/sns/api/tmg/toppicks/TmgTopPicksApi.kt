/*
 * Declares the Retrofit endpoints for the top picks quiz. Each read returns an RxJava Single that
 * emits one parsed response. The answer upload returns a Completable that only signals success or
 * error. Retrofit sends a request only when the result is subscribed to.
 */
package io.wondrous.sns.api.tmg.toppicks

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksQuizPost
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksAnswers
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksMatches
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksQuestions

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgTopPicksApi {

    @GET("top-picks/answers/{id}")
    fun getAnswers(@Path("id") userId: String): Single<TmgTopPicksAnswers>

    /**
     * This returns the same response type as getAnswers, and the id fills the {id} segment under
     * answers/match.
     */
    @GET("top-picks/answers/match/{id}")
    fun getMatchingAnswers(@Path("id") userId: String): Single<TmgTopPicksAnswers>

    @GET("top-picks/questions")
    fun getQuestions(): Single<TmgTopPicksQuestions>

    @GET("top-picks/picks")
    fun getPicks(): Single<TmgTopPicksMatches>

    @POST("top-picks/answers")
    fun updateAnswers(@Body payload: TmgTopPicksQuizPost): Completable
}
