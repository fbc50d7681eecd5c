package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.meetme.game.MeetmeGameComponent;
import com.obbevio.meetme.game.MeetmeGameModule_ProvidesHardblockCounterFactory;
import com.obbevio.meetme.game.MeetmeGameModule_ProvidesOverlayManagerFactory;
import com.obbevio.meetme.game.MeetmeGameModule_ProvidesSuperLikeModelFactory;
import com.obbevio.meetme.game.OverlayManager;
import com.obbevio.meetme.game.buttons.superlike.fragment.MeetmeSuperLikeContract;
import com.obbevio.meetme.game.buttons.undo.MeetmeGameButtonsUndoFragment;
import com.obbevio.meetme.game.dialog.MeetmeDirectMessageDialog;
import com.obbevio.model.api.factory.BuyFactory;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.payment.creditcard.CreditCardPaymentComponent;
import com.obbevio.payment.creditcard.CreditCardPaymentFragment;
import com.obbevio.payment.creditcard.CreditCardPaymentMvp;
import com.obbevio.payment.creditcard.CreditCardPaymentParams;
import com.obbevio.payment.creditcard.form.CreditCardFormFragment;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserMeetMeSuperLikeOnBoardingPref;
import com.obbevio.preferences.user.UserSuperLikeCountPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCreditsEconomy;
import com.obbevio.sns.economy.SnsGoldEconomy;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.sync.VipSync;
import com.obbevio.vip.join.flow.VipJoinFlowListener;
import dagger.internal.DoubleCheck;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.overlays.OverlayConfig;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root of the object graph. Each narrower scope is a non-static inner class (user, then activity,
 * then fragment, then fragment-local, then feature components), so it can read the providers of
 * every scope around it through Outer.this. It lives only as long as the instance that created it.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public final Application application;
  public Provider<Application> applicationProvider;
  public Provider<Context> contextProvider;
  public Provider<Executor> executorProvider;
  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
  public Provider<GlobalPreferences> globalPreferencesProvider;
  public Provider<AuthenticationManager> authenticationManagerProvider;
  public Provider<Endpoint> endpointProvider;
  public Provider<String> stringProvider;
  public Provider<NetworkManager> networkManagerProvider;
  public Provider<CasprAdapter> casprAdapterProvider;
  public Provider<IExperimentsService> experimentsServiceProvider;
  public Provider<ExperimentsSyncPreference> experimentsSyncPreferenceProvider;
  public Provider<ExperimentsManager> experimentsManagerProvider;
  public Provider<AnalyticsManager> analyticsManagerProvider;
  public Provider<ActivityReference> activityReferenceProvider;
  public Provider<IMessagesService> messagesServiceProvider;
  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory>
      alertsServiceSubcomponentFactoryProvider;
  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory>
      announcementsServiceSubcomponentFactoryProvider;
  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory>
      startupServiceSubcomponentFactoryProvider;
  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory>
      vipServiceSubcomponentFactoryProvider;
  public Provider<TaggedDiskCache> taggedDiskCacheProvider;
  public Provider<LocationRepository> locationRepositoryProvider;
  public Provider<UserComponentRelease.Builder> userComponentReleaseBuilderProvider;
  public Provider<UserComponent.Factory> userComponentFactoryProvider;
  public Provider<RxScheduler> rxSchedulerProvider;
  public Provider<VipSync> vipSyncProvider;
  public Provider<AppExperiments> appExperimentsProvider;

  /**
   * One instance per signed-in account. Its providers hold values tied to accountId, so they must
   * not be reused after a switch to another account.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * Stored as a plain field and handed to fragments directly (see the inject methods), not
     * through accountIdProvider.
     */
    public final String accountId;
    public Provider<String> accountIdProvider;
    public Provider<ContractFacade> contractFacadeProvider;
    public Provider<UserPreferences> userPreferencesProvider;
    public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;
    public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;
    public Provider<FcmManager> fcmManagerProvider;
    public Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;
    public Provider<TaggedProviderComponent> taggedProviderComponentProvider;
    public Provider<TmgEconomyApi> tmgEconomyApiProvider;
    public Provider<BillingRepo> billingRepoProvider;
    public Provider<SnsCreditsEconomy> snsCreditsEconomyProvider;
    public Provider<SnsGoldEconomy> snsGoldEconomyProvider;
    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;
    public Provider<OverlayConfig> overlayConfigProvider;
    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;
    public Provider<AdIds> adIdsProvider;
    public Provider<AdSwitches> adSwitchesProvider;
    public Provider<NativeAdFactory> nativeAdFactoryProvider;
    public Provider<AdSwitchesInt> adSwitchesIntProvider;
    public Provider<AlertsRepository> alertsRepositoryProvider;
    public Provider<UserMeetMeSuperLikeOnBoardingPref> meetMeSuperLikeOnBoardingPrefProvider;
    public Provider<UserSuperLikeTimePref> superLikeTimePrefProvider;
    public Provider<UserSuperLikeCountPref> superLikeCountPrefProvider;
    public Provider<BuyFactory> buyFactoryProvider;
    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * Holds the host FragmentActivity. Anything taken from these providers must not outlive that
     * activity.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity fragmentActivity;
      public Provider<FragmentActivity> fragmentActivityProvider;
      public Provider<Navigator> navigatorProvider;
      public Provider<Activity> activityProvider;

      public final class FragmentUserComponentImpl implements FragmentUserComponent {
        public final androidx.fragment.app.Fragment fragment;
        public Provider<androidx.fragment.app.Fragment> fragmentProvider;

        /**
         * Declares its own casprAdapterProvider and messagesServiceProvider, which hide the
         * application-level fields of the same names. Inject methods name
         * FragmentUserLocalComponentImpl.this on purpose so they get the local ones.
         */
        public final class FragmentUserLocalComponentImpl
            implements FragmentUserLocalComponent {
          public Provider<CasprAdapter> casprAdapterProvider;
          public Provider<IStoreService> storeServiceProvider;
          public Provider<IBillingService> billingServiceProvider;
          public Provider<IabManager> iabManagerProvider;
          public Provider<CurrencyLogger> currencyLoggerProvider;
          public Provider<IReportService> reportServiceProvider;
          public Provider<IMessagesService> messagesServiceProvider;
          public Provider<IMessagesLocalService> messagesLocalServiceProvider;
          public Provider<IFriendRequestService> friendRequestServiceProvider;

          public final class CreditCardPaymentComponentImpl
              implements CreditCardPaymentComponent {
            public Provider<CreditCardPaymentParams> paramsProvider;
            public Provider<VipJoinFlowListener> vipJoinFlowListenerProvider;
            /**
             * Untyped provider. The cast where CreditCardPaymentFragment.model is set is the only
             * place its value is type-checked, and a wrong type fails there with
             * ClassCastException.
             */
            public Provider creditCardPaymentModelProvider;

            @Override
            public void inject(CreditCardFormFragment fragment) {
              // Uses the fragment-local adapter, not
              // DaggerApplicationComponentRelease.casprAdapterProvider.
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              // Fetched through a static helper that takes the component, not through a stored
              // provider. Every inject makes its own call.
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              // Taken straight from the module's static method on each inject, bypassing any
              // cached provider.
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
              fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
              fragment.mAlertsService = FragmentUserLocalComponentImpl.this.alertsService();
              // Static helper on the user component. The timestamp preference is therefore tied to
              // the current account.
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              // Comes from the application-wide activity reference, not from
              // ActivityUserComponentImpl.activityProvider.
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              // The second experiments field is filled with its own get() call on the same
              // provider as mExperimentsManager. Keep both assignments when adding or renaming
              // fields.
              fragment.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            }

            /**
             * Sets the same base fields as the form fragment, plus the VIP join-flow listener and
             * the payment model, which only this fragment receives.
             */
            @Override
            public void inject(CreditCardPaymentFragment fragment) {
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
              fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
              fragment.mAlertsService = FragmentUserLocalComponentImpl.this.alertsService();
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              // Unqualified, so this reads the payment component's own providers. Those providers
              // must be assigned before inject is called.
              fragment.vipJoinFlowListener = vipJoinFlowListenerProvider.get();
              fragment.model = (CreditCardPaymentMvp.Model) creditCardPaymentModelProvider.get();
              fragment.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            }
          }

          public final class MeetmeGameComponentImpl implements MeetmeGameComponent {
            public Provider<OverlayManager> overlayManagerProvider;
            public Provider hardblockCounterProvider;
            public Provider<MeetmeSuperLikeContract.Model> superLikeModelProvider;

            /**
             * Order matters. overlayManagerProvider must be assigned before the hard-block counter
             * factory is built, because the factory keeps the field's value at construction time
             * and would otherwise keep null.
             */
            public MeetmeGameComponentImpl() {
              // DoubleCheck caches the first value, giving one OverlayManager per
              // MeetmeGameComponentImpl that the hard-block counter and any injected target share.
              this.overlayManagerProvider =
                  DoubleCheck.provider(
                      MeetmeGameModule_ProvidesOverlayManagerFactory.InstanceHolder.INSTANCE);
              // Reaches the application component by walking up through the activity and user
              // component accessors rather than through Outer.this.
              DaggerApplicationComponentRelease applicationComponent =
                  FragmentUserComponentImpl.this.activityUserComponentImpl()
                      .userComponentReleaseImpl()
                      .daggerApplicationComponent();
              // Untyped provider, cached per game component. It depends on the enclosing fragment,
              // so its value is bound to that fragment instance.
              this.hardblockCounterProvider =
                  DoubleCheck.provider(
                      new MeetmeGameModule_ProvidesHardblockCounterFactory(
                          FragmentUserComponentImpl.this.fragmentProvider,
                          applicationComponent.vipSyncProvider,
                          applicationComponent.experimentsManagerProvider,
                          overlayManagerProvider));
              // The super-like model gets its application-level providers through the user
              // component's accessor, a separate path from the one used for the hard-block
              // counter.
              DaggerApplicationComponentRelease userApplicationComponent =
                  UserComponentReleaseImpl.this.daggerApplicationComponent();
              // Built from user-scoped preference providers, so super-like onboarding, time and
              // count values belong to the current account. DoubleCheck keeps one model per game
              // component.
              this.superLikeModelProvider =
                  DoubleCheck.provider(
                      new MeetmeGameModule_ProvidesSuperLikeModelFactory(
                          userApplicationComponent.experimentsManagerProvider,
                          UserComponentReleaseImpl.this.meetMeSuperLikeOnBoardingPrefProvider,
                          UserComponentReleaseImpl.this.superLikeTimePrefProvider,
                          UserComponentReleaseImpl.this.superLikeCountPrefProvider,
                          UserComponentReleaseImpl.this.buyFactoryProvider,
                          userApplicationComponent.vipSyncProvider));
            }

            /**
             * The dialog gets only the image loader, adapter, experiments and analytics fields,
             * not the full fragment base set.
             */
            @Override
            public void inject(MeetmeDirectMessageDialog dialog) {
              dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              dialog.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              dialog.analyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            }

            /**
             * Sets the same base fields as the payment fragments, then adds the two undo
             * preferences.
             */
            @Override
            public void inject(MeetmeGameButtonsUndoFragment fragment) {
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
              fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
              fragment.mAlertsService = FragmentUserLocalComponentImpl.this.alertsService();
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              // Both undo preferences come from static helpers on the user component and are
              // looked up again on each inject, so they follow the current account.
              fragment.undoPlayerPref = UserComponentReleaseImpl.meetMeUndoPlayerPref(UserComponentReleaseImpl.this);
              fragment.undoOnboardPref = UserComponentReleaseImpl.meetMeUndoOnboardPref(UserComponentReleaseImpl.this);
            }
          }
        }
      }
    }
  }
}
