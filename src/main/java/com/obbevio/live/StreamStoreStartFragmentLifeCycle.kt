/*
 * Lets any code open the gold store sheet by broadcast: start sends a local broadcast, and the
 * receiver built in onCreate answers it by showing StreamGoldStoreFragment on the fragment's
 * activity. The receiver is registered in onStart and unregistered in onStop, so a broadcast sent
 * while the host fragment is stopped opens nothing.
 */
package com.obbevio.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.obbevio.fragment.DumpableFragment
import com.obbevio.lifecycle.stub.FragmentLifeCycleStub
import com.obbevio.live.stream.store.StreamGoldStoreFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlin.jvm.JvmStatic

class StreamStoreStartFragmentLifeCycle(fragment: DumpableFragment):
    FragmentLifeCycleStub<DumpableFragment>(fragment) {

    private val broadcastManager = LocalBroadcastManager.getInstance(fragment.requireContext())
    private lateinit var streamStoreReceiver : BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before onStart, which registers this lateinit receiver.
        streamStoreReceiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                StreamGoldStoreFragment.showStore(fragment.taggedActivity.supportFragmentManager)
            }
        }
    }

    override fun onStart() {
        broadcastManager.registerReceiver(streamStoreReceiver, IntentFilter(STREAM_STORE_ACTION))
    }

    override fun onStop() {
        broadcastManager.unregisterReceiver(streamStoreReceiver)
    }

    companion object {

        private const val STREAM_STORE_ACTION = "STREAM_STORE_ACTION"

        @JvmStatic
        fun start(context: Context) {
            // Matches the filter registered in onStart, so only host fragments that are currently
            // started will show the store.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(STREAM_STORE_ACTION))
        }
    }
}
