/*
 * Declares the app events an Adjust logger is told about: app open and login, signup, live
 * broadcasts, chats and gifts, purchases, profile loading and picture upload, and changes to the
 * diamonds balance and ethnicities. Each implementation decides what it sends.
 */
package com.obbevio.util.analytics.loggers.adjust;

import androidx.annotation.Nullable;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Profile;

public interface AdjustLogger {

  void onAppOpened();

  void onBroadcastJoined();

  void onBroadcastStarted();

  void onChatSent();

  /**
   * Takes the whole current balance, not a change in it.
   */
  void onDiamondsBalanceUpdated(long diamonds);

  void onEthnicitiesUpdate(@Nullable String[] prevEthnicities, @Nullable String[] ethnicities);

  void onGiftSent();

  void onLogin();

  void onProductPurchased(CurrencyProduct product);

  void onProfileLoaded(Profile loadedProfile);

  void onProfilePicUploaded();

  void onSignedUp(String userId, @Nullable Gender gender, @Nullable String[] ethnicities);

  void onSignedUpWithGenderUnknown();

  void onVipPurchased(float price);
}

