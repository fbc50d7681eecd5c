/*
 * Wraps the Fyber SDK for rewarded video and offer wall ads. initialize checks for the system
 * WebView, starts the SDK and prefetches both ad types. The request methods report availability
 * through FyberRequestListener and keep the returned Intent, so later requests answer true at
 * once. The webViewUnavailable flag makes every method return early: requests report false and
 * showing does nothing.
 */
package com.obbevio.store.fyber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.fyber.Fyber;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RewardedVideoRequester;

public class FyberManager {

    public interface FyberRequestListener {
        void onResult(boolean available);
    }

    public final String appId;

    @Nullable
    public Intent rewardedVideoIntent;

    @Nullable
    public Intent offerWallIntent;

    /**
     * Only ever set to true, so one failed lookup disables Fyber for the lifetime of this manager.
     */
    public boolean webViewUnavailable = false;

    public FyberManager(String appId) {
        this.appId = appId;
    }

    public void initialize(Activity activity) {
        if (webViewUnavailable) {
            return;
        }

        // Fyber needs the system WebView; without it Fyber stays disabled
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The null
            // check leads to the same catch, so both cases disable Fyber.
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    "com.google.android.webview", 0);

            if (info == null) {
                throw new PackageManager.NameNotFoundException("com.google.android.webview");
            }

        } catch (Exception e) {
            webViewUnavailable = true;
            Crashlytics.logException(e);
            return;
        }

        Fyber.with("YOUR_FYBER_APP_ID", activity)
                .withUserId(appId)
                .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                .start();

        // The prefetches use empty listeners; their only effect is caching the Intents for later
        // calls.
        requestRewardedVideo(activity, available -> {

        });

        requestOfferWall(activity, available -> {

        });
    }

    public void requestRewardedVideo(Context context, @NonNull FyberRequestListener listener) {
        if (webViewUnavailable) {
            listener.onResult(false);
            return;
        }

        // A cached Intent is answered without any network request, and it is reused until the
        // field is set to null.
        if (rewardedVideoIntent != null) {
            listener.onResult(true);
            return;
        }

        // super.onAdAvailable notifies the listener with true before the Intent is stored, so a
        // listener that requests again from inside onResult still finds no cached Intent.
        RequestCallback requestRewardedVideoCallback = new RequestCallbackStub(listener) {
            @Override
            public void onAdAvailable(Intent intent) {
                super.onAdAvailable(intent);

                rewardedVideoIntent = intent;
            }

        };

        RewardedVideoRequester
                .create(requestRewardedVideoCallback)
                .notifyUserOnCompletion(true)
                .request(context);

    }

    public boolean isDisabled() {
        return webViewUnavailable;
    }

    public void requestOfferWall(Context context, @NonNull FyberRequestListener listener) {
        if (webViewUnavailable) {
            listener.onResult(false);
            return;
        }

        if (offerWallIntent != null) {
            listener.onResult(true);
            return;
        }

        RequestCallback requestOfferWallCallback = new RequestCallbackStub(listener) {
            @Override
            public void onAdAvailable(Intent intent) {
                super.onAdAvailable(intent);

                offerWallIntent = intent;
            }

        };

        OfferWallRequester
                .create(requestOfferWallCallback)
                .closeOnRedirect(true)
                .request(context);
    }

    public void showOfferWall(@NonNull Fragment previousFragment) {
        if (webViewUnavailable) {
            return;
        }

        // Launches only when an offer wall Intent is cached and the fragment is visible; otherwise
        // the call does nothing. The result comes back to the fragment's onActivityResult with
        // request code 1002.
        if (offerWallIntent != null) {
            if (previousFragment.isVisible()) {
                previousFragment.startActivityForResult(offerWallIntent, 1002);
                rewardedVideoIntent = null;
            }
        }
    }
}
