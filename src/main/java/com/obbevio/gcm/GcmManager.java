/*
 * Keeps the push registration ID for one user together with the app version it was saved under. A
 * stored ID counts as valid only while that version matches the running app. registerIfNeeded
 * therefore re-queues registration after an app update, and static unregister queues removal work.
 */
package com.obbevio.gcm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obbevio.preferences.user.UserGcmAppVersionPref;
import com.obbevio.preferences.user.UserGcmRegistrationIdPref;
import com.obbevio.util.TaggedUtility;

public class GcmManager {

    public final Context context;
    public final long appVersionCode;
    public final String userId;
    public final UserGcmRegistrationIdPref registrationIdPref;
    public final UserGcmAppVersionPref appVersionPref;

    public GcmManager(Context context, String userId, UserGcmRegistrationIdPref registrationIdPref,
        UserGcmAppVersionPref appVersionPref) {
        this.context = context;
        // The version code is read once at construction, and that value is compared against the
        // stored version in getRegistrationId.
        this.appVersionCode = TaggedUtility.getVersionCode(context);
        this.userId = userId;
        this.registrationIdPref = registrationIdPref;
        this.appVersionPref = appVersionPref;
    }

    public void saveRegistrationId(String registrationId) {
        registrationIdPref.set(registrationId);
        // Saving an ID also stamps the current version. Saving "" clears the ID but still records
        // the version.
        appVersionPref.set(appVersionCode);
    }

    public boolean isRegistered() {
        return !TextUtils.isEmpty(getRegistrationId());
    }

    public void registerIfNeeded() {

        if (!isRegistered()) {
            GcmRegistrationIntentService.startRegistration(context, userId);
        }
    }

    public String getRegistrationId() {
        String registrationId = registrationIdPref.get();

        // An empty stored ID returns "" without reading the stored version.
        if (registrationId.isEmpty()) {
            return "";
        }

        long currentAppVersion = appVersionPref.get();

        // For example, an ID saved under version 41 read by build 42 yields "", so isRegistered is
        // false and registerIfNeeded queues registration again.
        if (currentAppVersion != appVersionCode) {
            Log.i("Gcm-manager", "App version changed.");
            return "";
        }

        return registrationId;
    }

    public static void unregister(Context context, String userId, String sessionToken) {
        // Unregistration is skipped only when both the user ID and session token are empty; if
        // either is present the work is queued.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(sessionToken)) {
            return;
        }
        GcmRegistrationIntentService.startUnregistration(context, userId, sessionToken);
    }
}
