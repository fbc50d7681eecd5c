/*
 * Keeps a local-broadcast receiver registered for "STREAM_STORE_ACTION" while the activity is
 * started. onCreate builds the receiver once, onStart registers it and onStop unregisters it.
 * onCreate must therefore run before onStart, or a null receiver would be registered.
 */
package com.obbevio.live;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.r0_2;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.lifecycle.stub.ActivityLifeCycleStub;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class StreamStoreLifeCycle extends ActivityLifeCycleStub {
  public final LocalBroadcastManager broadcastManager;
  public r0_2 receiver;

  public StreamStoreLifeCycle(TaggedAuthActivity activity) {
    super(activity);
    broadcastManager = LocalBroadcastManager.getInstance(activity);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Built once, so onStart and onStop both act on this same instance.
    receiver = new r0_2(this, 10);
  }

  @Override
  public final void onStart() {
    IntentFilter filter = new IntentFilter("STREAM_STORE_ACTION");
    r0_2 receiver = this.receiver;
    broadcastManager.registerReceiver(receiver, filter);
  }

  @Override
  public final void onStop() {
    r0_2 receiver = this.receiver;
    broadcastManager.unregisterReceiver(receiver);
  }
}
