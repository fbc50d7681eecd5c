// Stand-in for ironSource's IronSource (com.ironsource.mediationsdk), an SDK no registry here
// serves. It reaches no ironSource server: init keeps the user id and consent and, given an app
// key, makes a placeholder offerwall available (the offerwall listener hears so on the main
// thread). Showing it puts a solid-colour view with the word "Ad" over the activity the SDK was
// last given (init, onResume): the listener hears it opened, and a tap on it closes it (the
// listener hears it closed). The placeholder holds no offer, so nothing is ever credited.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import java.lang.ref.WeakReference;

import placeholder.PlaceholderAd;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, OFFERWALL
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String userId;
    private static boolean consent;
    private static OfferwallListener offerwallListener;
    private static volatile boolean offerwallAvailable;
    private static WeakReference<Activity> activity = new WeakReference<>(null);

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
        IronSource.activity = new WeakReference<>(activity);
        final boolean available = appKey != null && !appKey.isEmpty();
        offerwallAvailable = available;
        final OfferwallListener listener = offerwallListener;
        if (listener != null) {
            MAIN.post(() -> listener.onOfferwallAvailable(available));
        }
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall(String placementName) {
        final OfferwallListener listener = offerwallListener;
        Activity host = activity.get();
        if (!offerwallAvailable || host == null) {
            if (listener != null) {
                listener.onOfferwallShowFailed(new IronSourceError(509, "Offerwall not available"));
            }
            return;
        }
        PlaceholderAd.showOver(host, () -> {
            if (listener != null) {
                listener.onOfferwallClosed();
            }
        });
        if (listener != null) {
            listener.onOfferwallOpened();
        }
    }

    public static void onResume(Activity activity) {
        IronSource.activity = new WeakReference<>(activity);
    }

    public static void onPause(Activity activity) {
    }
}
