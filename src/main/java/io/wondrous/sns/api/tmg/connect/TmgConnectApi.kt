/*
 * Links and unlinks an outside provider account. authorize gives a url to open, connect then posts
 * the state and code fields, and disconnect removes the link. getConnections lists the providers
 * linked to a user.
 */
package io.wondrous.sns.api.tmg.connect

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.connect.response.TmgAuthorization
import io.wondrous.sns.api.tmg.connect.response.TmgConnections
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgConnectApi {

    /**
     * Retrofit's Observable emits the one parsed response and then completes.
     */
    @GET("connect/{provider}/authorize")
    fun authorize(@Path("provider") provider: String): Observable<TmgAuthorization>

    /**
     * Sent form-encoded, with provider filling the path.
     */
    @FormUrlEncoded
    @POST("connect/{provider}")
    fun connect(
        @Path("provider") provider: String,
        @Field("state") state: String,
        @Field("code") code: String
    ): Completable

    @DELETE("connect/{provider}")
    fun disconnect(@Path("provider") provider: String): Completable

    @GET("connect/users/{userId}")
    fun getConnections(@Path("userId") userId: String): Single<TmgConnections>
}
