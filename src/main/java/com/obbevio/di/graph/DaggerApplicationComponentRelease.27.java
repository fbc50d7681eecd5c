package com.obbevio.di.graph;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.feed.NewsfeedAlertsActivity;
import com.obbevio.feed.NewsfeedPostActivity;
import com.obbevio.messaging.MessagesActivity;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pets.PetsActivity;
import com.obbevio.pets.cash.gift.PetsGiftCashActivity;
import com.obbevio.pets.feed.PetsNewsfeedActivity;
import com.obbevio.pets.list.PetsListActivity;
import com.obbevio.pets.profile.PetsProfileActivity;
import com.obbevio.pets.rankings.PetsRankingsSettingsActivity;
import com.obbevio.photos.PhotoGridActivity;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.profile.ProfileActivity;
import com.obbevio.profile.info.ProfileEditActivity;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.registration.ProfilePhotoUploadActivity;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.sync.VipSync;

import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.overlays.OverlayConfig;

import javax.inject.Provider;

/**
 * Object graph for the application. It holds the application-wide providers.
 * UserComponentReleaseImpl, ActivityUserComponentImpl and ActivityUserLocalComponentImpl are
 * nested as inner (non-static) classes, so each instance keeps a reference to the one enclosing it
 * and reaches its providers through the qualified this.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public final Application application;

  /**
   * These provider fields are not final and are read again on every inject call. If one of them is
   * still null when an inject method runs, that call throws NullPointerException partway through.
   * The fields set before it stay assigned and the rest are left untouched.
   */
  public Provider<Context> contextProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory>
      alertsServiceSubcomponentFactoryProvider;

  public Provider<AppUpdateManager> appUpdateManagerProvider;

  public Provider<FacebookLogger> facebookLoggerProvider;

  public Provider<CleverTapTracker> cleverTapTrackerProvider;

  public Provider<VipSync> vipSyncProvider;

  /**
   * Per-account scope, with accountId fixed at construction. Activity injection reaches these
   * providers through UserComponentReleaseImpl.this. So every activity injected beneath one
   * instance gets this instance's objects, never those of another account's component.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    public final String accountId;

    public Provider<ContractFacade> contractFacadeProvider;

    public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;

    public Provider<FcmManager> fcmManagerProvider;

    public Provider<TaggedProviderComponent> taggedProviderComponentProvider;

    public Provider<TmgEconomyApi> tmgEconomyApiProvider;

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerTaggedProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsTaggedProvider;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<LivePreviewManager> livePreviewManagerProvider;

    /**
     * Scope for one FragmentActivity, kept in a final field for the life of this instance. The
     * inject methods nested below skip its navigator provider and reach straight past it to the
     * user and application scopes.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity fragmentActivity;

      public Provider<Navigator> navigatorProvider;

      /**
       * Innermost scope. It owns the CasprAdapter provider and performs field injection into
       * activities. Every method sets the same fifteen fields in the same order, drawn from three
       * levels: casprAdapter from here, the contract, ad and FCM objects from the user component,
       * and the rest from the application component. A field added to that common set has to be
       * added to each method.
       */
      public final class ActivityUserLocalComponentImpl implements ActivityUserLocalComponent {
        /**
         * Read by every inject method. The methods that also build a service read it a second time
         * for that.
         */
        public Provider<CasprAdapter> casprAdapter;

        @Override
        public void inject(NewsfeedAlertsActivity newsfeedAlertsActivity) {
          // Providers are invoked in the order listed. Any object created lazily on its first
          // get() therefore comes into being in this sequence.
          newsfeedAlertsActivity.mCasprAdapter = casprAdapter.get();
          newsfeedAlertsActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          newsfeedAlertsActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          newsfeedAlertsActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          newsfeedAlertsActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          // This is a static helper called with the application component on every inject, not a
          // provider lookup. Whether activities share one loader is decided inside that helper.
          newsfeedAlertsActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          // The ad activity reference comes from the application-wide provider, not from the
          // FragmentActivity held by the enclosing component.
          newsfeedAlertsActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          newsfeedAlertsActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          newsfeedAlertsActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          newsfeedAlertsActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          // From here through mFcmManager the values come from the user component. They belong to
          // the account whose component created this one.
          newsfeedAlertsActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          newsfeedAlertsActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          newsfeedAlertsActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          newsfeedAlertsActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          // The tracker is taken from the application component again and is set after the
          // user-level fields.
          newsfeedAlertsActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * The same fifteen common fields as the alerts screen, plus a newsfeed service and the SNS
         * app specifics.
         */
        @Override
        public void inject(NewsfeedPostActivity newsfeedPostActivity) {
          newsfeedPostActivity.mCasprAdapter = casprAdapter.get();
          newsfeedPostActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          newsfeedPostActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          newsfeedPostActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          newsfeedPostActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          newsfeedPostActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          newsfeedPostActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          newsfeedPostActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          newsfeedPostActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          newsfeedPostActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          newsfeedPostActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          newsfeedPostActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          newsfeedPostActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          newsfeedPostActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          newsfeedPostActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
          // The service is built from a second casprAdapter.get() call rather than from
          // mCasprAdapter. It wraps the same adapter only if that provider returns one instance on
          // every call.
          newsfeedPostActivity.mNewsFeedService = CasprModule_ProvideNewsfeedServiceFactory.provideNewsfeedService(casprAdapter.get());
          // Taken from the user component, so it follows the account in the same way as the
          // contract and ad fields.
          newsfeedPostActivity.mSnsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsTaggedProvider.get();
        }

        /**
         * MessagesActivity and the methods after it up to ProfileEditActivity set only the common
         * fields and build no service. PetsNewsfeedActivity is the exception.
         */
        @Override
        public void inject(MessagesActivity messagesActivity) {
          messagesActivity.mCasprAdapter = casprAdapter.get();
          messagesActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          messagesActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          messagesActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          messagesActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          messagesActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          messagesActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          messagesActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          messagesActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          messagesActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          messagesActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          messagesActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          messagesActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          messagesActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          messagesActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsActivity petsActivity) {
          petsActivity.mCasprAdapter = casprAdapter.get();
          petsActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsGiftCashActivity petsGiftCashActivity) {
          petsGiftCashActivity.mCasprAdapter = casprAdapter.get();
          petsGiftCashActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsGiftCashActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsGiftCashActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsGiftCashActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsGiftCashActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsGiftCashActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsGiftCashActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsGiftCashActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsGiftCashActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsGiftCashActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsGiftCashActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsGiftCashActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsGiftCashActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsGiftCashActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsListActivity petsListActivity) {
          petsListActivity.mCasprAdapter = casprAdapter.get();
          petsListActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsListActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsListActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsListActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsListActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsListActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsListActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsListActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsListActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsListActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsListActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsListActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsListActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsListActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsNewsfeedActivity petsNewsfeedActivity) {
          petsNewsfeedActivity.mCasprAdapter = casprAdapter.get();
          petsNewsfeedActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsNewsfeedActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsNewsfeedActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsNewsfeedActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsNewsfeedActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsNewsfeedActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsNewsfeedActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsNewsfeedActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsNewsfeedActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsNewsfeedActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsNewsfeedActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsNewsfeedActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsNewsfeedActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsNewsfeedActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
          // The pets service is built from its own casprAdapter.get() call, as in the newsfeed
          // post method. It shares the adapter held in mCasprAdapter only if the provider returns
          // the same instance each time.
          petsNewsfeedActivity.mPetsService = CasprModule_ProvidePetsServiceFactory.providePetsService(casprAdapter.get());
        }

        @Override
        public void inject(PetsProfileActivity petsProfileActivity) {
          petsProfileActivity.mCasprAdapter = casprAdapter.get();
          petsProfileActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsProfileActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsProfileActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsProfileActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsProfileActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsProfileActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsProfileActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsProfileActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsProfileActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsProfileActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsProfileActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsProfileActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsProfileActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsProfileActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsRankingsSettingsActivity petsRankingsSettingsActivity) {
          petsRankingsSettingsActivity.mCasprAdapter = casprAdapter.get();
          petsRankingsSettingsActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsRankingsSettingsActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsRankingsSettingsActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsRankingsSettingsActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsRankingsSettingsActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsRankingsSettingsActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsRankingsSettingsActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsRankingsSettingsActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsRankingsSettingsActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsRankingsSettingsActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsRankingsSettingsActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsRankingsSettingsActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsRankingsSettingsActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsRankingsSettingsActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PhotoGridActivity photoGridActivity) {
          photoGridActivity.mCasprAdapter = casprAdapter.get();
          photoGridActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          photoGridActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          photoGridActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          photoGridActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          photoGridActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          photoGridActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          photoGridActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          photoGridActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          photoGridActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          photoGridActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          photoGridActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          photoGridActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          photoGridActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          photoGridActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(ProfileActivity profileActivity) {
          profileActivity.mCasprAdapter = casprAdapter.get();
          profileActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          profileActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          profileActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          profileActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          profileActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          profileActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          profileActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          profileActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          profileActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          profileActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          profileActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          profileActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          profileActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          profileActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(ProfileEditActivity profileEditActivity) {
          profileEditActivity.mCasprAdapter = casprAdapter.get();
          profileEditActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          profileEditActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          profileEditActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          profileEditActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          profileEditActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          profileEditActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          profileEditActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          profileEditActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          profileEditActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          profileEditActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          profileEditActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          profileEditActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          profileEditActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          profileEditActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(ProfilePhotoUploadActivity profilePhotoUploadActivity) {
          profilePhotoUploadActivity.mCasprAdapter = casprAdapter.get();
          profilePhotoUploadActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          profilePhotoUploadActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          profilePhotoUploadActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          profilePhotoUploadActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          profilePhotoUploadActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          profilePhotoUploadActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          profilePhotoUploadActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          profilePhotoUploadActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          profilePhotoUploadActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          profilePhotoUploadActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          profilePhotoUploadActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          profilePhotoUploadActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          profilePhotoUploadActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          profilePhotoUploadActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
          // The upload service comes from its own casprAdapter.get() and is set last. If the
          // factory call throws, every common field is already assigned and only this one is left
          // unset.
          profilePhotoUploadActivity.mPhotoUploadService = CasprModule_ProvidePhotoUploadServiceFactory.providePhotoUploadService(casprAdapter.get());
        }
      }
    }
  }
}
