/*
 * Describes the per-account object graph: its builders take the account id as a qualified
 * instance, and its accessors hand out account-level preferences, repositories, managers and sync
 * helpers to code outside the graph. The inject methods fill fields of ad views and
 * messaging-registration services that the framework creates itself. activityComponentBuilder
 * opens a child graph for screens, and that child inherits everything bound here.
 */
package com.obbevio.di.graph.user;

import com.obbevio.ads.singleton.NativeBottomBannerAd;
import com.obbevio.ads.singleton.SingletonBannerContainerLayout;
import com.obbevio.annotations.AccountId;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.fcm.FcmManager;
import com.obbevio.fcm.FcmRegistrationIntentService;
import com.obbevio.gcm.GcmInstanceIDListenerService;
import com.obbevio.gcm.GcmRegistrationIntentService;
import com.obbevio.model.alerts.AlertCounts;
import com.obbevio.model.pets.PetsRankingsFilterPreference;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.service.helpers.SyncProfile;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.util.sync.VipSync;

import dagger.BindsInstance;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsLive;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.RewardRepository;

public interface UserComponent {
  /**
   * Yields a component of type T built for the given profile id string.
   */
  interface Factory<T extends UserComponent> {
    T get(String profileId);
  }

  /**
   * B is the builder's own type, so userId returns the concrete builder and chained calls keep any
   * extra setters that subtype declares.
   */
  interface BaseBuilder<T extends UserComponent, B extends BaseBuilder<T, B>> {
    /**
     * Binds the account id under the AccountId qualifier so it can be injected anywhere in this
     * graph; in a Dagger builder, build throws IllegalStateException if this was never called.
     */
    @BindsInstance B userId(@AccountId String accountId);

    T build();
  }

  ActivityUserComponent.Builder activityComponentBuilder();

  AlertCounts alertCounts();

  SnsAppSpecifics appSpecifics();

  UserBoostExpiringInSecPref boostExpiringPref();

  ContractFacade contractFacade();

  UserCountryCodePref countryCodePref();

  SnsEconomyManagerTagged economyManager();

  FcmManager fcmManager();

  GiftsRepository giftsRepo();

  /**
   * Members injection fills the Inject-annotated fields of an object created elsewhere, and it
   * only reaches members visible from the declared parameter type.
   */
  void inject(NativeBottomBannerAd nativeBottomBannerAd);

  void inject(SingletonBannerContainerLayout singletonBannerContainerLayout);

  void inject(FcmRegistrationIntentService fcmRegistrationIntentService);

  void inject(GcmRegistrationIntentService gcmRegistrationIntentService);

  void inject(GcmInstanceIDListenerService gcmInstanceIDListenerService);

  AppLogoutManager logoutManager();

  UserPetConfigPreference petConfigPref();

  PetsRankingsFilterPreference petsRankingsPreference();

  UserPreferences preferences();

  RewardRepository rewardRepository();

  SnsLive snsLive();

  SyncProfile syncProfile();

  TaggedProviderComponent taggedProviderComponent();

  UserValidationTimestampPref validationTimestampPref();

  VipSync vipSync();
}
