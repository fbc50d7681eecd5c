/*
 * Retrofit interface that converts user ids in both directions through one endpoint; the query
 * parameter sent picks the direction, and each call emits a single parsed response or an error.
 */
package io.wondrous.sns.api.tmg.user

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderIdentifierApi {
    @GET("/provider-id/{providerName}")
    fun getProviderIdentifier(@Path("providerName") provider: String,
                              @Query("networkUserId") tmgUserId: String): Single<ProviderIdentifier>

    @GET("/provider-id/{providerName}")
    fun getTmgIdentifier(@Path("providerName") provider: String,
                         @Query("providerId") providerId: String): Single<TmgIdentifier>
}
