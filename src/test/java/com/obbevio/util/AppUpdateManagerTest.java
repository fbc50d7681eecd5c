/*
 * Checks that AppUpdateManager, built over global preferences that already hold a version info
 * with upgrade_required_now set, loads it at construction and classifies it as FORCED_UPDATE. The
 * stored value is the toString of a Gson-parsed AppVersionInfo, and the manager is given the same
 * Gson to read it back.
 */
package com.obbevio.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.obbevio.api.v1.model.AppVersionInfo;
import com.obbevio.preferences.GlobalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateManagerTest {

    @Test
    public void aStoredRequiredVersionForcesTheUpdateAfterARestart() {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        AppVersionInfo received = gson.fromJson("{\"upgrade_required_now\":true}", AppVersionInfo.class);
        GlobalPreferences prefs =
            new GlobalPreferences(app.getSharedPreferences("global", Context.MODE_PRIVATE));
        // commit() writes synchronously, so the value is stored before the manager is built.
        prefs.edit().putString("latest_app_version", received.toString()).commit();

        AppUpdateManager manager = new AppUpdateManager(app, prefs, null, gson);

        assertEquals(AppUpdateManager.UpdateAction.FORCED_UPDATE, AppUpdateManager.getUpdateAction(manager.versionInfo));
    }
}
