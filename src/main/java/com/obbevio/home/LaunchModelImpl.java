/*
 * Holds the launch flow's state: the current intent, a VIP snapshot, the validation-canceled and
 * from-scratch flags, and the startup service. Login status, user id and username come from
 * AuthenticationManager, and the validated flag lives in each user's own shared preferences. init
 * must be called before warmUpCurrentUserData, and setIntent before getAction, because both read
 * fields that start out null.
 */
package com.obbevio.home;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.service.interfaces.IStartupService;
import com.obbevio.util.Preconditions;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.sync.VipSync;

public class LaunchModelImpl implements LaunchMvp.Model {
    public final VipSync vipSync;

    public final AuthenticationManager authenticationManager;
    public final SharedPreferencesFactory sharedPreferencesFactory;
    public Intent intent;
    public boolean wasVip;
    public boolean validationWasCanceled;
    public boolean homeStartingFromScratch;

    public IStartupService startupService;

    public LaunchModelImpl(
            VipSync vipSync,
            AuthenticationManager authenticationManager,
            SharedPreferencesFactory sharedPreferencesFactory
    ) {
        this.vipSync = vipSync;
        this.authenticationManager = authenticationManager;
        this.sharedPreferencesFactory = sharedPreferencesFactory;
        // VIP status is captured at construction; isVipStatusChanged compares the live value
        // against this snapshot, and saveVipStatus moves the snapshot forward.
        wasVip = vipSync.isVip();
    }

    @Override
    public String getAction() {
        return intent.getAction();
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Nullable
    @Override
    public Uri getIntentUri() {
        // Returns null while no intent has been set.
        if (intent != null) {
            return intent.getData();
        }
        return null;
    }

    @Nullable
    @Override
    public String getIntentUriString() {
        if (intent != null) {
            return intent.getDataString();
        }
        return null;
    }

    @Override
    public String getUserId() {
        return authenticationManager.getUserId();
    }

    @Override
    public String getUsername() {
        return authenticationManager.getUsername();
    }

    @Override
    public void init(IStartupService startupService) {
        this.startupService = startupService;
    }

    @Override
    public boolean isLoggedIn() {
        return authenticationManager.isLoggedIn();
    }

    @Override
    public boolean isVipStatusChanged() {
        boolean isCurrentlyVip = vipSync.isVip();

        // For example, a snapshot of false and a live value of true gives true until saveVipStatus
        // is called.
        return wasVip != isCurrentlyVip;
    }

    @Override
    public boolean wasValidationCanceled() {
        return validationWasCanceled;
    }

    @Override
    public boolean isHomeStartingFromScratch() {
        return homeStartingFromScratch;
    }

    @Override
    public boolean isValidated() {
        // A logged-out user counts as not validated; otherwise the flag is read from the
        // preferences of the current user id.
        if (isLoggedIn()) {
            String userId = authenticationManager.getUserId();

            return TaggedUtility.isUserValidated(sharedPreferencesFactory.getUserSharedPreferences(userId));
        }

        return false;
    }

    @Override
    public void saveVipStatus() {
        wasVip = vipSync.isVip();
    }

    @Override
    public void setHomeStartingFromScratch(boolean isHomeStartingFromScratch) {
        this.homeStartingFromScratch = isHomeStartingFromScratch;
    }

    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void setValidated() {
        // Callable only while logged in. Preconditions.fail reports the misuse, and throw null
        // then raises a NullPointerException, so nothing is written.
        if (!isLoggedIn()) {
            Preconditions.fail("This function should only be called when we have user and he/she is validated");
            throw null;
        }

        // The validated flag is written to the preferences of the current user id, the same store
        // that isValidated reads.
        TaggedUtility.setUserValidated(sharedPreferencesFactory.getUserSharedPreferences(authenticationManager.getUserId()));
    }

    @Override
    public void setValidationWasCanceled(boolean wasCanceled) {
        this.validationWasCanceled = wasCanceled;
    }

    @Override
    public void warmUpCurrentUserData(boolean moveNotSeenMatchesToTop) {
        // Warms up data for the current user id and passes the flag that asks for not-seen matches
        // to be moved to the top.
        startupService.warmUpData(getUserId(), moveNotSeenMatchesToTop);
    }
}
