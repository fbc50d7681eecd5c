/*
 * Shows the gold store fragment on the host activity whenever a local broadcast with the action
 * STREAM_STORE_ACTION arrives while the activity is started. The receiver is created in onCreate,
 * registered in onStart and unregistered in onStop. Broadcasts sent while the activity is stopped
 * therefore never reach it, and onStart depends on onCreate having already set storeReceiver.
 */
package com.obbevio.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.lifecycle.stub.ActivityLifeCycleStub;
import com.obbevio.live.stream.store.StreamGoldStoreFragment;

public class StreamStoreStartActivityLifeCycle extends ActivityLifeCycleStub<TaggedAuthActivity> {

    public final LocalBroadcastManager broadcastManager;
    public BroadcastReceiver storeReceiver;

    public StreamStoreStartActivityLifeCycle(TaggedAuthActivity activity) {
        super(activity);
        broadcastManager = LocalBroadcastManager.getInstance(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        storeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Uses the host activity's support fragment manager, so the store opens within the
                // activity that owns this lifecycle.
                StreamGoldStoreFragment.showStore(getActivity().getSupportFragmentManager());
            }
        };
    }

    @Override
    public void onStart() {
        IntentFilter filter = new IntentFilter("STREAM_STORE_ACTION");
        broadcastManager.registerReceiver(storeReceiver, filter);
    }


    @Override
    public void onStop() {
        broadcastManager.unregisterReceiver(storeReceiver);
    }
}
