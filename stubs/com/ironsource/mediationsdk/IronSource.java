// Stand-in for ironSource's IronSource (com.ironsource.mediationsdk), an SDK no registry here
// serves. It reaches no ironSource server: init keeps the user id and consent and tells the
// offerwall listener, on the main thread, that no offerwall is available; none ever is.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, OFFERWALL
    }

    private static String userId;
    private static boolean consent;
    private static OfferwallListener offerwallListener;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        final OfferwallListener listener = offerwallListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onOfferwallAvailable(false));
        }
    }

    public static boolean isOfferwallAvailable() {
        return false;
    }

    public static void showOfferwall(String placementName) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
