/*
 * Keeps the newest app version info and tells the app, by local broadcast, whether an update is
 * forced, optional or not needed. The constructor restores the last info and request times from
 * GlobalPreferences. A VersionInfoCallback given to a TaggedApi request stores what arrives,
 * records the request time and then broadcasts; a failed request broadcasts the action for
 * whatever info was already held.
 */
package com.obbevio.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.model.AppVersionInfo;
import com.obbevio.preferences.GlobalPreferences;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AppUpdateManager {
    public enum UpdateAction {
        NONE,
        OPTIONAL_UPDATE,
        FORCED_UPDATE
    }

    public final LocalBroadcastManager broadcastManager;
    public final GlobalPreferences preferences;
    public final Gson gson;
    public final TaggedApi api;

    /**
     * Cleared on every broadcast, after a success or a failure.
     */
    public boolean updateInProgress;

    public AppVersionInfo versionInfo;
    public long lastUpdateRequestTime;
    public long lastUpdatePromptTime;

    public AppUpdateManager(
            Context context,
            GlobalPreferences preferences,
            TaggedApi api,
            Gson gson) {
        this.preferences = preferences;
        this.api = api;
        this.gson = gson;
        broadcastManager = LocalBroadcastManager.getInstance(context);

        lastUpdateRequestTime = preferences.getLong("last_update_request_time", 0);
        lastUpdatePromptTime = preferences.getLong("last_update_prompt_time", 0);
        String value = preferences.getString("latest_app_version", null);
        // The stored info is JSON read with Gson; a missing or empty value leaves versionInfo
        // null, which getUpdateAction maps to NONE.
        versionInfo = !TextUtils.isEmpty(value) ? gson.fromJson(value, AppVersionInfo.class) : null;
    }
    public static UpdateAction getUpdateAction(AppVersionInfo versionInfo) {
        if (versionInfo != null) {
            // A forced upgrade outranks deprecation: info that is both required now and deprecated
            // yields FORCED_UPDATE.
            if (versionInfo.isUpgradeRequiredNow()) {
                return UpdateAction.FORCED_UPDATE;

            } else if (versionInfo.isVersionDeprecated()) {
                return UpdateAction.OPTIONAL_UPDATE;
            }
        }

        return UpdateAction.NONE;
    }

    public final void broadcastUpdateAction() {
        updateInProgress = false;
        final UpdateAction action = getUpdateAction(versionInfo);
        Intent intent = new Intent("com.obbevio.version.update");

        // The action travels as its enum name, e.g. "OPTIONAL_UPDATE", so receivers can turn it
        // back with UpdateAction.valueOf.
        intent.putExtra("bundle_update_action", action.name());
        broadcastManager.sendBroadcast(intent);
    }

    public static class VersionInfoCallback implements Callback {
        public final AppUpdateManager manager;
        public final String versionName;

        public VersionInfoCallback(AppUpdateManager manager, String versionName) {
            this.manager = manager;
            this.versionName = versionName;
        }

        public void onVersionInfoReceived(AppVersionInfo versionInfo) {
            // The caller's version name is set before saving, and the saved form is toString,
            // which the constructor later parses as JSON.
            versionInfo.setVersionName(versionName);
            manager.versionInfo = versionInfo;
            manager.preferences.edit().putString("latest_app_version", manager.versionInfo.toString()).apply();
            this.manager.lastUpdateRequestTime = System.currentTimeMillis();
            this.manager.preferences.edit().putLong("last_update_request_time", this.manager.lastUpdateRequestTime).apply();
            this.manager.broadcastUpdateAction();
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            Log.e("AppUpdateManager", "Error checking version info: " + retrofitError.getMessage());
            this.manager.broadcastUpdateAction();
        }

        @Override
        public void success(Object versionInfo, Response response) {
            // The body is cast to AppVersionInfo, so the request this callback serves must produce
            // that type.
            onVersionInfoReceived((AppVersionInfo) versionInfo);
        }
    }
}
