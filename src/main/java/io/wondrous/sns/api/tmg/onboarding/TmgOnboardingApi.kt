package io.wondrous.sns.api.tmg.onboarding

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgOnboardingApi {

    /** Tells the service that the onboarding called [name] was shown to the user. */
    @POST("onboarding/{name}/shown")
    fun onboardingShown(@Path("name") name: String): Completable
}
