package io.wondrous.sns.broadcast.service

import com.meetme.broadcast.BroadcastService

/**
 * Keeps the streaming service of one screen while it is bound: [service] is set when the service
 * is ready and cleared when it is gone.
 */
class StreamingServiceHolder : StreamingServiceLifecycleReceiver() {

    var service: BroadcastService? = null
        private set

    override fun onServiceStarted(service: BroadcastService) {
        this.service = service
    }

    override fun onServiceStopped() {
        service = null
    }
}
