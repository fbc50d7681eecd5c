/*
 * Checks that a GiftsListenerReceiver wrapped in a LocalReceiver passes a local economy-change
 * broadcast to its GiftsUpdateListener only while registered. The test counts listener calls and
 * sends the same action twice, once after register and once after unregister, and expects the
 * count to stay at one.
 */
package io.wondrous.sns.economy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.wondrous.sns.android.content.LocalReceiver;

@RunWith(RobolectricTestRunner.class)
public class GiftsListenerReceiverTest {

    @Test
    public void economyChangeBroadcastReachesTheListenerWhileRegistered() {
        // A one-element array lets the anonymous listener bump a counter that the test method
        // reads back.
        int[] updates = {0};
        GiftsUpdateListener listener = new GiftsUpdateListener() {
            @Override
            public void onCurrencyUpdated() {
                updates[0]++;
            }
        };
        String action = "io.wondrous.sns.economy_changed";
        LocalReceiver receiver = new LocalReceiver(RuntimeEnvironment.getApplication(), new IntentFilter(action),
                new GiftsListenerReceiver(listener));
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());

        receiver.register();
        manager.sendBroadcast(new Intent(action));
        // Local broadcasts are delivered through the main looper, so it must be idled before the
        // count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, updates[0]);

        receiver.unregister();
        manager.sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
        // Still one, because after unregister the second broadcast reaches no listener.
        assertEquals(1, updates[0]);
    }
}
