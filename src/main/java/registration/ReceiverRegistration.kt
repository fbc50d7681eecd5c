package registration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * A receiver, the filter it listens to and the local broadcaster of [context] it is registered
 * with; [isRegistered] is kept by the owner in step with that registration.
 */
class ReceiverRegistration(
    context: Context?,
    @JvmField val receiver: BroadcastReceiver,
    @JvmField val filter: IntentFilter
) {
    @JvmField
    val broadcaster: LocalBroadcastManager = LocalBroadcastManager.getInstance(requireNotNull(context))

    @JvmField
    var isRegistered = false
}
