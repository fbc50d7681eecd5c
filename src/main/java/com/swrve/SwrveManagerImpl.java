/*
 * Wraps the Swrve SDK singleton for the app: startSdk builds a config, creates the SDK instance,
 * identifies the user and can replay activity lifecycle callbacks. identify either switches the
 * user on a running instance or starts one. Events pass through sendEventWithPayload, which drops
 * them until the instance exists and adds fields from the profile cached by updateProfile.
 * application, appId and apiKey must be set before any start path runs.
 */
package com.swrve;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.Objects;
import com.swrve.sdk.Swrve;
import com.swrve.sdk.SwrveBase;
import com.swrve.sdk.SwrveNotificationConfig;
import com.swrve.sdk.SwrveSDK;
import com.swrve.sdk.SwrveSDKBase;
import com.swrve.sdk.config.SwrveConfig;
import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.User;
import com.obbevio.di.Dagger2;
import com.obbevio.gcm.model.TaggedNotificationChannel;
import com.obbevio.home.HomeActivity;

import java.util.HashMap;
import java.util.Map;

public class SwrveManagerImpl implements SwrveManager {

    @NonNull
    public Application application;
    public int appId;

    @NonNull
    public String apiKey;

    @Nullable
    public Profile profile;

    @Override
    public void setUserId(@Nullable String userId) {
        // Goes straight to startSdk with no activity, so no lifecycle callbacks are replayed;
        // unlike identify, it does not check isStarted first.
        startSdk(userId, null);
    }

    @NonNull
    public final SwrveConfig createConfig(@Nullable String userId) {
        SwrveConfig config = new SwrveConfig();
        config.setAutoDownloadCampaignsAndResources(false);

        // Notification channels exist only from API 26, so older devices get a config without a
        // notification config.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel;
            // With a user id, the channel is created from that user's preferences through a
            // per-user component; without one, a generic channel is built directly.
            if (userId != null) {
                channel = TaggedNotificationChannel.GENERIC
                    .createNotificationChannel(
                        application, Dagger2.fromContext(application).createUserComponent(userId).preferences());
            } else {
                channel = TaggedNotificationChannel.GENERIC.buildChannel(application, true, true);
            }

            SwrveNotificationConfig notificationConfig = new SwrveNotificationConfig.Builder(
                    R.drawable.ic_toolbar_logo,
                    R.drawable.ic_toolbar_logo,
                    channel)
                    .activityClass(HomeActivity.class)
                    .accentColorResourceId(R.color.colorPrimary)
                    .build();

            config.setNotificationConfig(notificationConfig);
        }
        return config;
    }

    /**
     * Send new external_user_id to swrve to store.
     * @param currentActivity This will be the activity used in Swrve SDK initialization
     * @param id This will be the external user id used when setting the user id in the swrve SDK
     */
    @Override
    public void identify(@NonNull Activity currentActivity, String id) {
        Objects.requireNonNull(currentActivity, "You must provide an activity while changing the user id");
        // When started, only the user switches on the existing instance; otherwise startSdk both
        // creates the instance and identifies, so identify runs once in either branch.
        if (isStarted()) {
            // Only identify if the SDK has already been initialized
            SwrveSDKBase.identify(id, new SwrveIdentityResponseStub());
        } else {
            startSdk(id, currentActivity);
        }
        // Goes through the isStarted check in sendEventWithPayload, so it is dropped if no
        // instance exists at that point.
        sendEvent(SwrveEvent.SWRVE_LOGIN);
    }

    @Override
    public void sendEvent(SwrveEvent event) {
        sendEventWithPayload(event, null);
    }

    @Override
    public void sendEventWithPayload(SwrveEvent event, @Nullable Map<String, String> payload) {
        // Events sent before the SDK instance exists are discarded, not queued.
        if (!isStarted()) {
            return;
        }

        Map<String, String> fullPayload = new HashMap<>();
        // Reads the field once so that the null check and every later use see the same profile,
        // even if updateProfile replaces it in between.
        User profile = this.profile;
        if (profile != null) {
            fullPayload.put("reg_date", String.valueOf(profile.validationTimestamp()));
            fullPayload.put("gender", profile.genderCode());
            fullPayload.put("language", getDeviceLanguage());
            // Null or empty city and country code become "", so these payload entries are never
            // null.
            fullPayload.put("city", TextUtils.isEmpty(profile.city()) ? "" : profile.city());
            fullPayload.put("country_code", TextUtils.isEmpty(profile.countryCode()) ? "" : profile.countryCode());
        }
        // Caller entries go in after the profile fields, so a caller key such as "city" overrides
        // the profile value.
        if (payload != null) {
            fullPayload.putAll(payload);
        }

        SwrveSDKBase.event(event.getEventName(), fullPayload);
    }

    public final boolean isStarted() {
        // Checks the SDK's global instance, not any state held by this object.
        return SwrveSDKBase.getInstance() != null;
    }

    @Override
    public void updateProfile(@Nullable Profile profile) {
        this.profile = profile;
    }

    public final String getDeviceLanguage() {
        if (Build.VERSION.SDK_INT >= 24) {
            // API 24 and later keep a locale list, and the first entry is used; the display name
            // is readable text such as "English (United States)", not a language code.
            return application.getResources().getConfiguration().getLocales().get(0).getDisplayName();
        } else {
            return application.getResources().getConfiguration().locale.getDisplayName();
        }
    }

    public final void startSdk(@Nullable String userId, @Nullable final Activity activity) {
        SwrveConfig config = createConfig(userId);
        final SwrveBase sdkInstance = (Swrve) SwrveSDK.createInstance(application, appId, apiKey, config);
        if (userId != null) {
            // Only identify if we have a user
            SwrveSDKBase.identify(userId, new SwrveIdentityResponseStub());
        }

        // Replays create and then resume for the given activity, in that order, so the new
        // instance treats it as the current screen.
        if (activity != null) {
            // Only initialize if we have an activity
            sdkInstance.onActivityCreated(activity, null);
            sdkInstance.onActivityResumed(activity);
        }
    }
}
