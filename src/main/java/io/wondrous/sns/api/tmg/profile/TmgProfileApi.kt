package io.wondrous.sns.api.tmg.profile

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.profile.request.ProfileBatchRequest
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface TmgProfileApi {

    @PUT("profiles/me")
    fun updateProfile(): Completable

    @POST("profiles/batch")
    fun getProfilesBatch(@Body requests: List<ProfileBatchRequest>): Single<List<TmgBatchProfile>>
}
