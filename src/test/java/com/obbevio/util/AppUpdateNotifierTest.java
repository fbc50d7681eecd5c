/*
 * Checks that AppUpdateNotifier.broadcastUpdateStatus reads a stored version info marked
 * version_deprecated and sends a local broadcast whose update-action extra is OPTIONAL_UPDATE. A
 * receiver registered on LocalBroadcastManager for the update intent action collects the extra,
 * and running the main looper delivers the broadcast before the assertion.
 */
package com.obbevio.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.obbevio.api.v1.model.AppVersionInfo;
import com.obbevio.preferences.GlobalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateNotifierTest {

    @Test
    public void aStoredDeprecatedVersionBroadcastsTheOptionalUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        AppVersionInfo received = gson.fromJson("{\"version_deprecated\":true}", AppVersionInfo.class);
        GlobalPreferences prefs =
            new GlobalPreferences(app.getSharedPreferences("global", Context.MODE_PRIVATE));
        // Stored under latest_app_version in the toString form the notifier is expected to parse.
        prefs.edit().putString("latest_app_version", received.toString()).commit();
        List<String> actions = new ArrayList<>();
        // Registered before broadcasting, so the single intent is caught.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getStringExtra("bundle_update_action"));
            }
        }, new IntentFilter("com.obbevio.version.update"));

        new AppUpdateNotifier(app, prefs, null, gson).broadcastUpdateStatus();
        // LocalBroadcastManager.sendBroadcast delivers through the main looper, so idle() has to
        // run before actions is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one broadcast, with the action given as the enum name string.
        assertEquals(List.of("OPTIONAL_UPDATE"), actions);
    }
}
