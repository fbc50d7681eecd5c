/*
 * Restores the update bookkeeping that earlier runs saved in GlobalPreferences (the last request
 * and prompt times, and the latest version info as JSON) and turns that version info into an
 * update action. broadcastUpdateStatus sends the action's name over LocalBroadcastManager, so only
 * receivers inside this app's process hear it.
 */
package com.obbevio.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.model.AppVersionInfo;
import com.obbevio.preferences.GlobalPreferences;

public final class AppUpdateNotifier {

    public static final int DEFAULT_INT = 0;
    public final LocalBroadcastManager broadcaster;
    public final GlobalPreferences preferences;
    public final TaggedApi api;
    /**
     * Null when no version JSON was saved; broadcastUpdateStatus then reports NONE.
     */
    public AppVersionInfo latestAppVersion;
    /**
     * Zero (DEFAULT_INT) when the preference was never written.
     */
    public long lastUpdateRequestTime;
    public long lastUpdatePromptTime;
    public boolean promptShown;

    public AppUpdateNotifier(
            Context context,
            GlobalPreferences preferences,
            TaggedApi api,
            Gson gson) {
        this.preferences = preferences;
        this.api = api;

        broadcaster = LocalBroadcastManager.getInstance(context);
        lastUpdateRequestTime = preferences.getLong(
                key.LAST_UPDATE_REQUEST_TIME, DEFAULT_INT);
        lastUpdatePromptTime = preferences.getLong(
                key.LAST_UPDATE_PROMPT_TIME, DEFAULT_INT);

        // A null or empty string skips Gson entirely, so a missing preference yields a null
        // version instead of a parse.
        String appVersionJson = preferences.getString(key.LATEST_APP_VERSION, null);
        latestAppVersion = !TextUtils.isEmpty(appVersionJson) ? gson.fromJson(appVersionJson, AppVersionInfo.class) : null;
    }

    public void broadcastUpdateStatus() {
        // Cleared on each broadcast, before the action is chosen.
        promptShown = false;

        AppUpdateManager.UpdateAction action;
        if (latestAppVersion != null) {
            // A required upgrade wins over deprecation, so a version that is both is reported as
            // FORCED_UPDATE.
            if (latestAppVersion.isUpgradeRequiredNow()) {
                action = AppUpdateManager.UpdateAction.FORCED_UPDATE;
            } else if (latestAppVersion.isVersionDeprecated()) {
                action = AppUpdateManager.UpdateAction.OPTIONAL_UPDATE;
            } else {
                action = AppUpdateManager.UpdateAction.NONE;
            }
        } else {
            action = AppUpdateManager.UpdateAction.NONE;
        }

        Intent intent = new Intent("com.obbevio.version.update");
        // The action travels as its enum name string, for example "OPTIONAL_UPDATE", so receivers
        // must match on name().
        intent.putExtra("bundle_update_action", action.name());
        broadcaster.sendBroadcast(intent);
    }

    private static interface key {
        final String LAST_UPDATE_REQUEST_TIME = "last_update_request_time";
        final String LAST_UPDATE_PROMPT_TIME = "last_update_prompt_time";
        final String LATEST_APP_VERSION = "latest_app_version";
    }
}
