package io.wondrous.sns.broadcast.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.meetme.broadcast.BroadcastService
import com.meetme.broadcast.ServiceBinder

/**
 * Binds one screen to the [BroadcastService] and tells its receiver when the service is ready and
 * when it is gone. [bind] while bound changes nothing; [unbind] while unbound does nothing.
 */
open class StreamingServiceProvider(
    private val context: Context,
    private val isDebugging: Boolean = false
) {

    private var receiver: StreamingServiceReceiver? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            if (isDebugging) Log.d(TAG, "Streaming service connected")
            val service = (binder as ServiceBinder).service
            receiver?.onServiceStarted(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            if (isDebugging) Log.d(TAG, "Streaming service disconnected")
            receiver?.onServiceStopped()
        }
    }

    /** The Intent that starts the service; the service's own default app id applies. */
    protected open fun createServiceIntent(context: Context): Intent = BroadcastService.createIntent(context)

    fun bind(receiver: StreamingServiceReceiver) {
        if (this.receiver != null) return
        this.receiver = receiver
        context.bindService(createServiceIntent(context), connection, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        val current = receiver ?: return
        receiver = null
        context.unbindService(connection)
        current.onServiceStopped()
    }

    private companion object {
        const val TAG = "StreamingService"
    }
}
