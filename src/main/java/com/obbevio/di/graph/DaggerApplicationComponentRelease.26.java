package com.obbevio.di.graph;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.activity.EditCaptionActivity;
import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.activity.FiltersActivity;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.conversations.ConversationsActivity;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.feed.NewsfeedActivity;
import com.obbevio.giphy.MediaDetailActivity;
import com.obbevio.invites.InviteFriendActivity;
import com.obbevio.luv.LuvActivity;
import com.obbevio.meetme.matches.ImprovedMatchesActivity;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.payment.creditcard.CreditCardPaymentActivity;
import com.obbevio.photos.PhotoCropActivity;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.settings.ChangePasswordActivity;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.store.gold.convert.GoldToCreditsActivity;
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
 * Dagger implementation of {@link ApplicationComponentRelease}
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * The application is fixed for the life of this instance. The provider fields below are public
   * and not final, so a call to get() on one that is still null throws NullPointerException.
   */
  public final Application application;
  public Provider<Context> contextProvider;
  public Provider<GlobalPreferences> globalPreferencesProvider;
  public Provider<AuthenticationManager> authenticationManagerProvider;
  public Provider<String> stringProvider;
  public Provider<NetworkManager> networkManagerProvider;
  public Provider<ExperimentsManager> experimentsManagerProvider;
  public Provider<AnalyticsManager> analyticsManagerProvider;
  public Provider<ActivityReference> activityReferenceProvider;
  public Provider<IMessagesService> messagesServiceProvider;
  /**
   * This holds a factory for the alerts-service subcomponent rather than the service itself.
   * Whoever calls get() still has to build the subcomponent from it.
   */
  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;
  public Provider<AppUpdateManager> appUpdateManagerProvider;
  public Provider<FacebookLogger> facebookLoggerProvider;
  public Provider<CleverTapTracker> cleverTapTrackerProvider;
  public Provider<VipSync> vipSyncProvider;

  /**
   * This is the child component for one account. As a non-static inner class it keeps a reference
   * to the application component it was created from, and it reads every app-wide provider through
   * that reference. Its own providers supply the user-level objects, such as the contract facade,
   * FCM manager and ad settings.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * The account this component is bound to. It is final, so a different account needs a new
     * component instance.
     */
    public final String accountId;
    public Provider<ContractFacade> contractFacadeProvider;
    public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;
    public Provider<FcmManager> fcmManagerProvider;
    public Provider<TaggedProviderComponent> taggedProviderComponentProvider;
    public Provider<TmgEconomyApi> tmgEconomyApiProvider;
    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;
    public Provider<OverlayConfig> overlayConfigProvider;
    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;
    public Provider<AdIds> adIdsProvider;
    public Provider<AdSwitches> adSwitchesProvider;
    public Provider<LivePreviewManager> livePreviewManagerProvider;

    /**
     * This is the activity-level child of the user component. It holds the FragmentActivity
     * strongly, so anything that keeps this component, or the local component nested in it,
     * reachable also keeps that activity reachable.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity fragmentActivity;
      public Provider<Navigator> navigatorProvider;

      /**
       * This is the innermost component, and it does the field injection. Each method reads
       * providers from three levels: its own casprAdapter, the user component's account-bound
       * providers, and the application component's app-wide ones. The outer two are reached
       * through enclosing-instance references.
       */
      public final class ActivityUserLocalComponentImpl implements ActivityUserLocalComponent {
        public Provider<CasprAdapter> casprAdapter;

        /**
         * Fills the fifteen fields common to every activity here, plus mSettingsService, which
         * only this activity gets. The assignments run in order and are never undone. If a get()
         * throws partway, the fields before it stay set and the later ones keep their old values.
         * A null activity throws NullPointerException on the first assignment, after
         * casprAdapter.get() has already run.
         */
        @Override
        public void inject(ChangePasswordActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          // The image loader comes from a static helper given the application component, not from
          // a stored provider. That helper is called once per inject.
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          // mAdActivity receives the app-level ActivityReference, not the FragmentActivity held by
          // the enclosing activity component.
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          // The values from here to the FCM manager come from the user component, so they belong
          // to its accountId. Injecting through another account's component gives that account's
          // objects instead.
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          // The CleverTap tracker is app-level again, even though it follows the user-level
          // fields. The order of these assignments carries no dependency, because no right-hand
          // side reads a field set earlier.
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
          // This calls casprAdapter.get() a second time instead of reusing mCasprAdapter. Unless
          // that provider returns one shared instance, the settings service may wrap a different
          // adapter from the one assigned first.
          activity.mSettingsService = CasprModule_ProvideSettingsServiceFactory.provideSettingsService(casprAdapter.get());
        }

        /**
         * Makes the same fifteen assignments as ChangePasswordActivity, without the settings
         * service. The inject methods share no code, so a dependency meant for every activity here
         * has to be added to each of them separately.
         */
        @Override
        public void inject(ConversationsActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set only; nothing payment-specific is injected here. A provider
         * failure leaves the activity partly injected, as in the other methods.
         */
        @Override
        public void inject(CreditCardPaymentActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set plus mPhotosService, which is the only photos-specific field
         * injected anywhere in this component.
         */
        @Override
        public void inject(PhotoCropActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
          // This is assigned last, after all common fields. If photosService() throws, the
          // activity is left with every common field set but no photos service.
          activity.mPhotosService = photosService();
        }

        /**
         * Injects the common set only, the same fifteen fields in the same order as the other
         * activities.
         */
        @Override
        public void inject(EditCaptionActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set only. The activity gets the app-level ActivityReference, not its
         * own FragmentActivity from the enclosing component.
         */
        @Override
        public void inject(ExternalFragmentActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set only. User-level fields come from the account this user component
         * was built for.
         */
        @Override
        public void inject(FiltersActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set only; no economy or store objects from the user component are
         * injected here.
         */
        @Override
        public void inject(GoldToCreditsActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set only. The same fifteen fields must stay in step with the other
         * inject methods when the shared set changes.
         */
        @Override
        public void inject(ImprovedMatchesActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set only. A null activity fails on the first assignment, as in the
         * other methods.
         */
        @Override
        public void inject(InviteFriendActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set only. Each get() is called fresh here, so whether instances are
         * shared with other activities depends on each provider.
         */
        @Override
        public void inject(LuvActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set only. The image loader is again built through the static helper
         * rather than a provider field.
         */
        @Override
        public void inject(MediaDetailActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * Injects the common set only, the last of the activities handled by this local component.
         */
        @Override
        public void inject(NewsfeedActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }
      }
    }
  }
}
