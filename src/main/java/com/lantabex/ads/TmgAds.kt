package com.lantabex.ads

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.google.gson.Gson
import com.obbevio.activity.ActivityReference

/**
 * What the ads code shares: the application, the activity on screen, handlers, gson and the
 * logger of caught faults. The host sets [appContext] and [activityWrapper] before any ad loads.
 */
class TmgAds {

    /** Reports faults that were caught and not shown to the user. */
    interface RemoteLogger {
        fun logException(throwable: Throwable)
    }

    companion object {

        @JvmStatic
        lateinit var appContext: Context

        @JvmStatic
        lateinit var activityWrapper: ActivityReference

        @JvmStatic
        var internalBuild: Boolean = false

        @JvmStatic
        var remoteLogger: RemoteLogger = object : RemoteLogger {
            override fun logException(throwable: Throwable) {
                AdsLogging.loge("caught: $throwable", "com.lantabex.ads", throwable)
            }
        }

        @JvmStatic
        val gson: Gson = Gson()

        @JvmStatic
        val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        val backgroundHandler: Handler by lazy {
            Handler(HandlerThread("tmg-ads-background").apply { start() }.looper)
        }

        /** The activity on screen, or the application while none is. */
        @JvmStatic
        fun uiContext(): Context = activityWrapper.get() ?: appContext

        @JvmStatic
        fun isInternalBuild(): Boolean = internalBuild
    }
}
