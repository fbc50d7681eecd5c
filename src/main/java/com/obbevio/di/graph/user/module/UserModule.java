/*
 * Dagger module for per-user services: the push registration managers, feature sync, the store
 * repositories and the account's database. PciRepository feeds both VipRepository and
 * GoldRepository, and the SQLiteOpenHelper from provideSQLiteOpenHelper is the one
 * TaggedProviderComponent is built with. Each method builds a new object on each call.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.data.TaggedDatabaseHelper;

import com.obbevio.ads.helper.MoPubTargetingHelper;
import com.obbevio.api.v1.PciApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.VipApi;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.store.PciRepository;
import com.obbevio.data.store.VipRepository;
import com.obbevio.fcm.FcmManager;
import com.obbevio.gcm.GcmManager;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserGcmAppVersionPref;
import com.obbevio.preferences.user.UserGcmRegistrationIdPref;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.store.fyber.FyberManager;
import com.obbevio.util.sync.FeatureSync;
import com.obbevio.util.sync.VipSync;

import dagger.Module;
import dagger.Provides;

/**
 * The signed-in user's push registration, database, store repositories and feature sync.
 */
@Module
public class UserModule {

  @Provides
  public static FcmManager provideFcmManager(Context context, String senderId,
      UserFcmRegistrationIdPref registrationIdPref, UserFcmAppVersionPref appVersionPref) {
    // FCM has its registration-id and app-version prefs injected from the graph, whereas the GCM
    // manager below builds its own.
    return new FcmManager(context, senderId, registrationIdPref, appVersionPref);
  }

  /**
   * The push registration id kept under the older "gcm_" keys, for the token-refresh and
   * registration services that read it.
   */
  @Provides
  public static GcmManager provideGcmManager(Context context, String userId, UserPreferences preferences) {
    // The pref wrappers are created here around the user's preferences, not taken from the graph.
    return new GcmManager(context, userId, new UserGcmRegistrationIdPref(preferences),
        new UserGcmAppVersionPref(preferences));
  }

  @Provides
  public static FeatureSync provideFeatureSync(AuthenticationManager authenticationManager,
      ISettingsService settingsService, UserPreferences userPreferences) {
    return new FeatureSync(authenticationManager, settingsService, userPreferences);
  }

  @Provides
  public static FyberManager provideFyberManager(String appId) {
    return new FyberManager(appId);
  }

  @Provides
  public static PciRepository providePciRepository(StoreApi storeApi, PciApi pciApi) {
    return new PciRepository(storeApi, pciApi);
  }

  @Provides
  public static VipRepository provideVipRepository(String accountId, VipApi vipApi, PciRepository pciRepository,
      ContractFacade contract, VipSync vipSync) {
    // VipRepository also takes VipSync, the same type that BackendAdIds checks to blank out ad ids
    // for VIP users.
    return new VipRepository(accountId, vipApi, pciRepository, contract, vipSync);
  }

  @Provides
  public static GoldRepository provideGoldRepository(PciRepository pciRepository) {
    // GoldRepository is built on PciRepository alone.
    return new GoldRepository(pciRepository);
  }

  /**
   * One database per account, named by the account id.
   */
  @Provides
  public static SQLiteOpenHelper provideSQLiteOpenHelper(String accountId, Context context) {
    return new TaggedDatabaseHelper(context, accountId);
  }

  @Provides
  public static TaggedProviderComponent provideTaggedProviderComponent(ContractFacade contract,
      SQLiteOpenHelper sqliteOpenHelper) {
    // TaggedProviderComponent is built with the SQLiteOpenHelper binding, so it follows the
    // per-account database chosen above.
    return new TaggedProviderComponent(contract, sqliteOpenHelper);
  }

  @Provides
  public static MoPubTargetingHelper provideUserTargetingParams(String accountId,
      ProfileRepository profileRepository, LocationRepository locationRepository) {
    // Returns a MoPubTargetingHelper built from the account id and the profile and location
    // repositories, the same two repositories that the release DfpRequestFactory uses for
    // targeting.
    return new MoPubTargetingHelper(accountId, profileRepository, locationRepository);
  }
}
