package com.lantabex.ads.api

import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Client of the ads API at [baseUrl]. Each request names the app by [appName], [appVersion],
 * [packageName] and [buildType]; [configureClient] sets up the HTTP client (its interceptors).
 */
class TmgAdsApiClient(
    baseUrl: String,
    private val appName: String,
    private val appVersion: Int,
    private val packageName: String,
    private val buildType: String,
    configureClient: (OkHttpClient.Builder) -> OkHttpClient.Builder
) {

    private val service: Service = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(configureClient(OkHttpClient.Builder()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(Service::class.java)

    /** Whether GDPR applies to this device, as the ads API tells from the request. */
    fun isGdprApplicable(): Single<Boolean> =
        service.applicability(appName, appVersion, packageName, buildType).map { it.gdpr == true }

    class ApplicabilityResponse(val gdpr: Boolean?)

    private interface Service {
        @GET("ads/privacy/applicability")
        fun applicability(
            @Query("app") appName: String,
            @Query("version") appVersion: Int,
            @Query("package") packageName: String,
            @Query("build") buildType: String
        ): Single<ApplicabilityResponse>
    }
}
