/*
 * Retrofit interface for the liveness check: verifyLiveness posts a face map as JSON and emits the
 * server's token once, as an RxJava Single.
 */
package io.wondrous.sns.api.tmg.verification

import io.reactivex.Single
import io.wondrous.sns.api.tmg.verification.request.TmgLivenessRequest
import io.wondrous.sns.api.tmg.verification.response.TmgLivenessResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface TmgVerificationApi {

    /**
     * The three query flags are plain strings, so the caller chooses their exact text.
     */
    @POST("verification/liveness")
    fun verifyLiveness(
        @Body request: TmgLivenessRequest,
        @Query("enroll") enroll: String,
        @Query("estimateAge") estimateAge: String,
        @Query("type") type: String
    ): Single<TmgLivenessResponse>
}
