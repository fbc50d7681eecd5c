/*
 * Sends app usage events to the Adjust SDK, and every public callback first checks the
 * ADJUST_LOGGER experiment and does nothing while it is off. AdjustPreferences holds the state
 * that persists between calls: first use, daily use, daily live use, the last diamond balance and
 * a mark for a signup whose gender was unknown. The constructor starts the SDK and registers
 * activity lifecycle callbacks, so it must run before any events are tracked. Signup can take two
 * steps: onSignedUpWithGenderUnknown sets the mark, and a later onProfileLoaded sees it and
 * replays onSignedUp with the loaded profile.
 */
package com.obbevio.util.analytics.loggers.adjust;

import android.content.Context;

import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.TaggedApplication;
import com.obbevio.TaggedEthnicity;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.ArrayUtils;

public class AdjustLoggerImpl implements AdjustLogger {

    public final ExperimentsManager mExperimentsManager;
    public final AdjustPreferences mAdjustPreferences;

    /**
     * The application context is cast to TaggedApplication, so a context from any other
     * Application subclass throws ClassCastException here, after Adjust.onCreate has already run.
     */
    public AdjustLoggerImpl(Context context, ExperimentsManager experimentsManager,
            String environmentString, String appToken, AdjustPreferences adjustPreferences) {
        mExperimentsManager = experimentsManager;
        mAdjustPreferences = adjustPreferences;

        AdjustConfig config = new AdjustConfig(context.getApplicationContext(), appToken,
                environmentString);
        // placeholder app secret
        config.setAppSecret(0L, 0L, 0L, 0L, 0L);
        Adjust.onCreate(config);

        TaggedApplication app = (TaggedApplication) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new AdjustActivityLifecycleCallbacks());
    }

    /**
     * Read on every call rather than cached, so a flag change takes effect on the next callback.
     * While it is off, callbacks neither send events nor write preferences.
     */
    private boolean isOn() {
        return Experiments.ADJUST_LOGGER.isOn(mExperimentsManager);
    }

    /**
     * Shared by product and VIP purchases, so both report the same PURCHASE event with revenue in
     * USD.
     */
    private void trackPurchase(float price) {
        AdjustEvent trackEvent = AdjustEvents.PURCHASE.event();
        trackEvent.setRevenue(price, "USD");
        Adjust.trackEvent(trackEvent);
    }

    @Override
    public void onAppOpened() {
        if (!isOn()) {
            return;
        }

        // Both checks run before setUsedToday, so they see the state left by earlier calls and not
        // the mark this call is about to write.
        if (mAdjustPreferences.isNeverUsed()) {
            Adjust.trackEvent(AdjustEvents.INSTALL.event());
        }

        if (mAdjustPreferences.isFirstTimeUsedToday()) {
            Adjust.trackEvent(AdjustEvents.DAU.event());
        }

        mAdjustPreferences.setUsedToday();
    }

    @Override
    public void onBroadcastJoined() {
        if (!isOn()) {
            return;
        }

        Adjust.trackEvent(AdjustEvents.LIVE_JOINED.event());

        // onBroadcastStarted shares this daily live flag, so VDAU goes out at most once a day
        // across joining and starting a broadcast.
        if (mAdjustPreferences.isFirstTimeLiveUsedToday()) {
            Adjust.trackEvent(AdjustEvents.VDAU.event());
            mAdjustPreferences.setLiveUsedToday();
        }
    }

    @Override
    public void onBroadcastStarted() {
        if (!isOn()) {
            return;
        }

        Adjust.trackEvent(AdjustEvents.LIVE_STARTED.event());

        if (mAdjustPreferences.isFirstTimeLiveUsedToday()) {
            Adjust.trackEvent(AdjustEvents.VDAU.event());
            mAdjustPreferences.setLiveUsedToday();
        }
    }

    @Override
    public void onChatSent() {
        if (!isOn()) {
            return;
        }

        Adjust.trackEvent(AdjustEvents.SENT_CHAT.event());
    }

    @Override
    public void onDiamondsBalanceUpdated(long diamonds) {
        if (!isOn()) {
            return;
        }

        // The new balance is saved before the -1 check, so the first report becomes the baseline
        // and sends no events.
        long prevDiamonds = mAdjustPreferences.getBalance();
        mAdjustPreferences.setBalance(diamonds);

        if (prevDiamonds == -1) {
            // no balance was stored before
            return;
        }

        // Each milestone fires only when this update crosses it from below, so one jump can fire
        // several. For example, going from 400 to 1,200 sends EARNED_500 and EARNED_1k but not
        // EARNED_10.
        if (prevDiamonds < 10 && diamonds >= 10) {
            Adjust.trackEvent(AdjustEvents.EARNED_10.event());
        }

        if (prevDiamonds < 500 && diamonds >= 500) {
            Adjust.trackEvent(AdjustEvents.EARNED_500.event());
        }

        if (prevDiamonds < 1_000 && diamonds >= 1_000) {
            Adjust.trackEvent(AdjustEvents.EARNED_1k.event());
        }

        if (prevDiamonds < 5_000 && diamonds >= 5_000) {
            Adjust.trackEvent(AdjustEvents.EARNED_5k.event());
        }

        if (prevDiamonds < 10_000 && diamonds >= 10_000) {
            Adjust.trackEvent(AdjustEvents.EARNED_10k.event());
        }

        if (prevDiamonds < 50_000 && diamonds >= 50_000) {
            Adjust.trackEvent(AdjustEvents.EARNED_50k.event());
        }

        if (prevDiamonds < 80_000 && diamonds >= 80_000) {
            Adjust.trackEvent(AdjustEvents.EARNED_80k.event());
        }

        // Fires on any change against the stored balance, a fall as well as a rise.
        if (prevDiamonds != diamonds) {
            Adjust.trackEvent(AdjustEvents.GOT_DIAMONDS.event());
        }
    }

    @Override
    public void onEthnicitiesUpdate(@Nullable String[] prevEthnicities,
            @Nullable String[] ethnicities) {
        if (!isOn()) {
            return;
        }

        String afamKey = TaggedEthnicity.AFRICAN_AMERICAN.mTaggedApiEthnicityKey;

        // A null previous array suppresses the event, so an update without a known earlier value
        // is never counted. onSignedUp passes an empty array, so at signup having the key is
        // enough.
        if (prevEthnicities != null &&
                !ArrayUtils.contains(prevEthnicities, afamKey) &&
                ethnicities != null &&
                ArrayUtils.contains(ethnicities, afamKey)) {
            Adjust.trackEvent(AdjustEvents.AFAM.event());
        }
    }

    @Override
    public void onGiftSent() {
        if (!isOn()) {
            return;
        }

        Adjust.trackEvent(AdjustEvents.SENT_GIFT.event());
    }

    @Override
    public void onLogin() {
        if (!isOn()) {
            return;
        }

        // The first login only records its time and marks the day used, and sends nothing. On a
        // later day's first use, day 1 is checked before day 3, so at most one of the two events
        // is sent.
        if (mAdjustPreferences.isNeverUsed()) {
            mAdjustPreferences.setTimeFirstLogin();
            mAdjustPreferences.setUsedToday();
        } else if (mAdjustPreferences.isFirstTimeUsedToday()) {
            if (mAdjustPreferences.isDayXLogin(1)) {
                Adjust.trackEvent(AdjustEvents.D1_LOGIN.event());
            } else if (mAdjustPreferences.isDayXLogin(3)) {
                Adjust.trackEvent(AdjustEvents.D3_LOGIN.event());
            }
        }
    }

    @Override
    public void onProductPurchased(CurrencyProduct product) {
        if (!isOn()) {
            return;
        }

        trackPurchase(product.price());
    }

    @Override
    public void onProfileLoaded(Profile loadedProfile) {
        if (!isOn()) {
            return;
        }

        // Finishes a signup that was held back for an unknown gender once the profile arrives.
        // onSignedUp clears the mark, so this runs once per signup.
        if (loadedProfile != null && mAdjustPreferences.justRegisteredWithNoGender()) {
            onSignedUp(loadedProfile.userId(), loadedProfile.gender(), loadedProfile
                    .ethnicities());
        }
    }

    @Override
    public void onProfilePicUploaded() {
        if (!isOn()) {
            return;
        }

        Adjust.trackEvent(AdjustEvents.PROFILE_PIC_UPLOADED.event());
    }

    @Override
    public void onSignedUp(String userId, @Nullable Gender gender,
            @Nullable String[] ethnicities) {
        if (!isOn()) {
            return;
        }

        // A null gender is reported to Crashlytics as a non-fatal exception. A gender that is
        // neither male nor female sends no gendered event. In both cases the generic SIGNUP event
        // below is still sent.
        if (gender != null) {
            AdjustEvent adjustEvent = null;
            if (gender.isMale()) {
                adjustEvent = AdjustEvents.SIGNUP_MALE.event();
            } else if (gender.isFemale()) {
                adjustEvent = AdjustEvents.SIGNUP_FEMALE.event();
            }
            if (adjustEvent != null) {
                adjustEvent.addCallbackParameter("user_id", userId);
                Adjust.trackEvent(adjustEvent);
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Gender is null"));
        }

        onEthnicitiesUpdate(new String[0], ethnicities);

        AdjustEvent genericEvent = AdjustEvents.SIGNUP.event();
        genericEvent.addCallbackParameter("user_id", userId);
        Adjust.trackEvent(genericEvent);

        // Clearing the mark stops a later onProfileLoaded from replaying this signup.
        mAdjustPreferences.removeSignedUpWithGenderUnknownMark();
    }

    @Override
    public void onSignedUpWithGenderUnknown() {
        if (!isOn()) {
            return;
        }

        // Sends nothing now. The signup events wait until onProfileLoaded finds this mark.
        mAdjustPreferences.markAsSignedUpWithGenderUnknown();
    }

    @Override
    public void onVipPurchased(float price) {
        if (!isOn()) {
            return;
        }

        trackPurchase(price);
    }
}
