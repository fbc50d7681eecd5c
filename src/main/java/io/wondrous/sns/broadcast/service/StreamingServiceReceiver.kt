package io.wondrous.sns.broadcast.service

import com.meetme.broadcast.BroadcastService

/**
 * Told by a [StreamingServiceProvider] when the streaming service it binds is ready and when
 * it is gone.
 */
interface StreamingServiceReceiver {

    fun onServiceStarted(service: BroadcastService)

    fun onServiceStopped()
}
