package io.wondrous.sns.economy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Passes each economy change broadcast it receives on to its listener as a currency update.
 */
class GiftsListenerReceiver(private val listener: GiftsUpdateListener) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        listener.onCurrencyUpdated()
    }
}
