/*
 * Estimates the offset between the device clock and the server clock from each network response's
 * Date header, treating half the round trip as transit time, and reports every sample to
 * ServerDelayManager.
 */
package io.wondrous.sns.api.tmg.di

import io.wondrous.sns.api.tmg.TmgClockSyncData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class ServerDateInterceptor constructor(private val manager: ServerDelayManager) : Interceptor {

    /**
     * HTTP date pattern in US locale; SimpleDateFormat is not thread-safe, so parsing synchronizes
     * on it.
     */
    private val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        // Cache-only responses have no networkResponse and add no sample.
        response.networkResponse?.let { networkResponse ->
            networkResponse.headers.get("date")?.let {
                val responseReceived = networkResponse.receivedResponseAtMillis
                val responseDate: Date = synchronized(sdf) { sdf.parse(it) }
                val networkDelta = responseReceived - networkResponse.sentRequestAtMillis
                // E.g. sent 1000, received 1400, server date 1100: networkDelta 400, serverDelta
                // 1400 - 200 - 1100 = 100, so the device is ahead.
                val serverDelta = responseReceived - networkDelta / 2 - responseDate.time
                manager.addDelta(TmgClockSyncData(serverDelta, networkDelta))
            }
        }
        return response
    }
}
