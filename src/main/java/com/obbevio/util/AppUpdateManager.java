package com.obbevio.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.model.AppVersionInfo;
import com.obbevio.preferences.GlobalPreferences;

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

    public boolean updateInProgress;

    public AppVersionInfo versionInfo;
    public long lastUpdateRequestTime;
    public long lastUpdatePromptTime;

    /**
     * Restores the request time, prompt time and version info from preferences. A missing or empty
     * stored version leaves versionInfo null, which maps to NONE.
     */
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
        versionInfo = !TextUtils.isEmpty(value) ? gson.fromJson(value, AppVersionInfo.class) : null;
    }
    /**
     * FORCED_UPDATE wins when a version is both required now and deprecated; null info gives NONE.
     */
    public static UpdateAction getUpdateAction(AppVersionInfo versionInfo) {
        if (versionInfo != null) {
            if (versionInfo.isUpgradeRequiredNow()) {
                return UpdateAction.FORCED_UPDATE;

            } else if (versionInfo.isVersionDeprecated()) {
                return UpdateAction.OPTIONAL_UPDATE;
            }
        }

        return UpdateAction.NONE;
    }

    /**
     * Clears updateInProgress before broadcasting so a new check can start. The action is sent as
     * its enum name, so receivers parse it with valueOf.
     */
    public final void broadcastUpdateAction() {
        updateInProgress = false;
        final UpdateAction action = getUpdateAction(versionInfo);
        Intent intent = new Intent("com.obbevio.version.update");

        intent.putExtra("bundle_update_action", action.name());
        broadcastManager.sendBroadcast(intent);
    }
}
