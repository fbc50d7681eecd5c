/*
 * Implements AdjustLogger with empty methods: every callback ignores its arguments, sends no
 * events and touches no state, so callers can use it in place of the real logger.
 */
package com.obbevio.util.analytics.loggers.adjust;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Profile;

/**
 * Unlike AdjustLoggerImpl, nothing here reads the experiment flag or AdjustPreferences, so no
 * setup or context is needed.
 */
public class AdjustLoggerStub implements AdjustLogger {

    @Override
    public void onAppOpened() {

    }

    @Override
    public void onBroadcastJoined() {

    }

    @Override
    public void onBroadcastStarted() {

    }

    @Override
    public void onChatSent() {

    }

    @Override
    public void onDiamondsBalanceUpdated(long balance) {

    }

    @Override
    public void onEthnicitiesUpdate(@Nullable String[] prevEthnicities,
            String[] ethnicities) {

    }

    @Override
    public void onGiftSent() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onProductPurchased(CurrencyProduct product) {


    }

    @Override
    public void onProfileLoaded(Profile loadedProfile) {

    }

    @Override
    public void onProfilePicUploaded() {

    }

    @Override
    public void onSignedUp(String userId, Gender gender, String[] ethnicities) {

    }

    @Override
    public void onSignedUpWithGenderUnknown() {

    }

    @Override
    public void onVipPurchased(float price) {

    }
}
