/*
 * Dagger module that supplies app-wide singletons for CleverTap tracking: the CleverTap API, a
 * tagged user tracker built from it and the TMG user API, and that user API taken from
 * TmgApiLibrary.
 */
package com.obbevio.di.graph.module

import android.app.Application
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTrackerTagged
import dagger.Module
import dagger.Provides
import io.wondrous.sns.api.tmg.TmgApiLibrary
import io.wondrous.sns.api.tmg.user.TmgUserApi
import javax.inject.Singleton

@Module
class CleverTapModule {
    @Provides
    @Singleton
    fun providesCleverTapApi(application: Application): CleverTapAPI {
        // The lifecycle callback is registered before the instance is fetched, under a lock on the
        // callback class.
        synchronized(ActivityLifecycleCallback::class.java) { ActivityLifecycleCallback.register(application, null) }
        // The !! throws if no default instance is returned, which fails this provider.
        return CleverTapAPI.getDefaultInstance(application)!!
    }

    @Provides
    @Singleton
    fun providesCleverTapUserTracker(application: Application, tmgUserApi: TmgUserApi, cleverTapAPI: CleverTapAPI): CleverTapTracker {
        return CleverTapTrackerTagged(application, tmgUserApi, cleverTapAPI)
    }

    @Provides
    @Singleton
    fun providesUserApi(tmgApi: TmgApiLibrary): TmgUserApi {
        return tmgApi.userApi()
    }
}
