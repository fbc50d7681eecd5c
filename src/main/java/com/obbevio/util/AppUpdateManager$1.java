package com.obbevio.util;

import android.util.Log;

import com.obbevio.api.v1.model.AppVersionInfo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AppUpdateManager$1 implements Callback {
    public final AppUpdateManager manager;
    public final String versionName;

    public AppUpdateManager$1(AppUpdateManager manager, String versionName) {
        this.manager = manager;
        this.versionName = versionName;
    }

    /**
     * Stamps the info with versionName, saves it and the request time, then broadcasts. The
     * constructor reads the saved string back through Gson, so toString must give JSON it can
     * parse.
     */
    public void onVersionInfoReceived(AppVersionInfo versionInfo) {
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
        // A failure still broadcasts, using the last stored info, and keeps the old request time.
        this.manager.broadcastUpdateAction();
    }

    @Override
    public void success(Object obj, Response response) {
        onVersionInfoReceived((AppVersionInfo) obj);
    }
}
