/*
 * Declares the economy endpoints as a Retrofit interface; the paths resolve against the shared
 * Retrofit's root.
 */
package io.wondrous.sns.api.tmg.economy

import io.reactivex.Single
import io.wondrous.sns.api.tmg.economy.response.BalanceResponse
import io.wondrous.sns.api.tmg.economy.response.TmgUnlockablesResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface TmgEconomyApi {

    /**
     * Retrofit URL-encodes currency into the path; a non-2xx reply errors the Single.
     */
    @GET("economy/balance/{currency}")
    fun getBalance(@Path("currency") currency: String): Single<BalanceResponse>

    /** The unlockables of [catalog] ("masks", "backgrounds", "gestures"). */
    @GET("economy/unlockables/{catalog}")
    fun getUnlockables(@Path("catalog") catalog: String): Single<TmgUnlockablesResponse>
}
