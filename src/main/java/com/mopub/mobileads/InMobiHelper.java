package com.mopub.mobileads;

import android.app.Activity;
import android.location.Location;

import androidx.annotation.Nullable;

import com.inmobi.sdk.InMobiSdk;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.AdsPrivacyManager;
import com.mopub.mobileads.common.LogHelper;
import com.mopub.mobileads.common.TargetingHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared functions for InMobi interstitials and banners.
 */
public class InMobiHelper {

    /**
     * Set on the first initSdk call. Later calls do nothing, whatever appId they pass.
     */
    public static boolean sdkInitialized = false;
    public static final Map<String, String> VERSION_MAP = new HashMap<>();
    static {
        VERSION_MAP.put("tp", "c_mopub");
        VERSION_MAP.put("tp-ver", "5.10.0");
    }


    /**
     * Retrieve the InMobi app ID from the parameters map.
     *
     * @param serverExtras The server extras
     * @return The InMobi app ID, or null if not present.
     */
    @Nullable
    public static String getAppId(final Map<String, String> serverExtras) {
        return serverExtras.get("app_id");
    }

    /**
     * Retrieve the InMobi placement ID from the params map.
     *
     * @param serverExtras The server extras
     * @return The InMobi placement ID, or -1 if not present or not a number
     */
    public static long getPlacementId(final Map<String, String> serverExtras) {
        // "12345" gives 12345. A missing key, a null value or "abc" gives -1, since Long.parseLong
        // throws NumberFormatException for each.
        long placementId = -1;
        if (serverExtras.containsKey("placementid")) {
            try {
                placementId = Long.parseLong(serverExtras.get("placementid"));
            } catch (NumberFormatException nfe) {
                placementId = -1;
            }
        }
        return placementId;
    }

    /*
     * Initialize the InMobi SDK.
     */
    public static void initSdk(final Activity activity, final String appId) {
        if(!sdkInitialized) {
            // Set before any work, so a JSON error below does not cause a retry; init still runs
            // with whichever fields were added.
            sdkInitialized = true;

            final JSONObject gdprData = new JSONObject();
            try {
                gdprData.put("gdpr", AdsPrivacyManager.isGdprConsentRequired() ? "1" : "0");
                gdprData.put("gdpr_consent_available", false);
            } catch (JSONException e) {
                MoPubLog.d("Exception caught while trying to provide InMobi GDPR consent data.", e);
            }

            // Init is posted to the UI thread, so the log level and language below may be set
            // before init runs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InMobiSdk.init(activity, appId, gdprData);
                }
            });

            // Set debug log level to match MoPub
            if (LogHelper.isLogging()) {
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            } else {
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.NONE);
            }

            // Set app's language
            InMobiSdk.setLanguage(TargetingHelper.getISO3Language());
        }
    }

    /*
     * Apply targeting.
     */
    public static void setupTargeting(final Map<String, Object> mopubLocalExtras) {
        // With empty extras no targeting setter is called at all.
        if (mopubLocalExtras.isEmpty()) {
            return;
        }

        final int age = TargetingHelper.extractAge(mopubLocalExtras);
        // only pass the age on when it is known
        if(age > 0){
            InMobiSdk.setAge(age);
        }
        final InMobiSdk.Gender gender = TargetingHelper.extractGender(mopubLocalExtras,
                InMobiSdk.Gender.MALE, InMobiSdk.Gender.FEMALE, InMobiSdk.Gender.MALE);
        if (gender != null) {
            InMobiSdk.setGender(gender);
        }

        final Location location = TargetingHelper.extractLocation(mopubLocalExtras);
        if(location != null) {
            InMobiSdk.setLocation(location);
        }
    }
}
