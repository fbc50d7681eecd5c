package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.AdSwitchesExperiments;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.holdout.BannerScreenSizeAdHoldout;
import com.obbevio.ads.holdout.BrowseNativeHoldout;
import com.obbevio.ads.holdout.GlobalAdsHoldout;
import com.obbevio.ads.holdout.GlobalHoldoutPartner;
import com.obbevio.ads.holdout.GlobalHoldoutVip;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.browse.BrowseGridFragmentComponent;
import com.obbevio.browse.BrowseGridFragmentModule;
import com.obbevio.browse.BrowseGridViewModel;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.cache.MemoryCache;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.store.VipRepository;
import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.graph.user.module.UserPreferenceModule;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fcm.FcmManager;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.payment.creditcard.CreditCardPaymentComponent;
import com.obbevio.payment.creditcard.CreditCardPaymentModule_ProvideModelFactory;
import com.obbevio.payment.creditcard.CreditCardPaymentModule_ProvideVipJoinFlowListenerFactory;
import com.obbevio.payment.creditcard.CreditCardPaymentModule_ProvideVipLogFactory;
import com.obbevio.payment.creditcard.CreditCardPaymentModule_ProvidesParamsFactory;
import com.obbevio.payment.creditcard.CreditCardPaymentParams;
import com.obbevio.pets.lock.PetLockComponent;
import com.obbevio.pets.lock.PetLockDialogFragment;
import com.obbevio.pets.lock.PetLockModule_ProvidePetLockModelFactory;
import com.obbevio.pets.lock.PetLockModule_ProvidePetLockPresenterFactory;
import com.obbevio.pets.lock.PetLockModule_ProvidesPetIdFactory;
import com.obbevio.pets.lock.PetLockMvp;
import com.obbevio.pets.unlock.PetUnlockComponent;
import com.obbevio.pets.unlock.PetUnlockDialogFragment;
import com.obbevio.pets.unlock.PetUnlockModule_ProvidePetUnlockModelFactory;
import com.obbevio.pets.unlock.PetUnlockModule_ProvidePetUnlockPresenterFactory;
import com.obbevio.pets.unlock.PetUnlockModule_ProvidesPetIdFactory;
import com.obbevio.pets.unlock.PetUnlockModule_ProvidesPetNameFactory;
import com.obbevio.pets.unlock.PetUnlockMvp;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserLivePreviewPreference;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.RxContracts;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_AuthenticatorService;
import com.obbevio.service.BindingServiceModule_FcmIntentService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.helpers.SyncProfile;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IBrowseService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.socketio.SocketIoComponent;
import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.text.Stickers;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.TimeProvider;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;
import com.obbevio.util.image.BitmapCache;
import com.obbevio.util.sync.VipSync;
import com.obbevio.vip.VipLog;
import com.obbevio.vip.join.flow.VipJoinFlowListener;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.oauth.OAuthInterceptor;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.tracker.SnsTracker;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root of the dependency graph for the release build. It holds application-wide providers. The
 * nested inner classes form narrower scopes in this order: user, then activity, then fragment,
 * then fragment-local, then screen. Each inner instance keeps a reference to its enclosing
 * instance, so a narrower scope can never outlive the wider one it reads from.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * Fixed for the lifetime of the graph. Every scope below sees this same instance.
   */
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<StatLogger> statLoggerProvider;

  public Provider<AppRatingHelper> appRatingHelperProvider;

  public Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<PinchpointsSync> pinchpointsSyncProvider;

  public Provider<MemoryCache> memoryCacheProvider;

  public Provider<StreamExperiments> streamExperimentsProvider;

  public Provider<BitmapCache> bitmapCacheProvider;

  public Provider<Stickers> stickersProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  /**
   * This is a separate Endpoint binding from endpointProvider. Both have the same type, so reading
   * one in place of the other still compiles.
   */
  public Provider<Endpoint> apiEndpointProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<MessageProcessor> messageProcessorProvider;

  public Provider<ChatStateProcessor> chatStateProcessorProvider;

  public Provider<SocketIoConfig> socketIoConfigProvider;

  public Provider<SocketIoComponent> socketIoComponentProvider;

  public Provider<SocketIoLifeCycle> socketIoLifeCycleProvider;

  public Provider<BindingServiceModule_FcmIntentService.FcmMessagingServiceSubcomponent.Factory>
      fcmMessagingServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AuthenticatorService.AuthenticatorServiceSubcomponent.Factory>
      authenticatorServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory>
      alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory>
      announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory>
      startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory>
      vipServiceSubcomponentFactoryProvider;

  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public Provider<LocationRepository> locationRepositoryProvider;

  public Provider<OAuthInterceptor> oAuthInterceptorProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<AppUpdateManager> appUpdateManagerProvider;

  public Provider<Set<SnsTracker>> snsTrackersProvider;

  public Provider<AdjustLogger> adjustLoggerProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<AppExperiments> appExperimentsProvider;

  public Provider<PaymentLogger> paymentLoggerProvider;

  public Provider<TimeProvider> timeProviderProvider;

  /**
   * User scope. One instance serves one account, and its providers are shared by every activity
   * and fragment component created under it.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * Final, so switching accounts needs a new UserComponentReleaseImpl rather than changing this
     * value.
     */
    public final String accountId;

    public Provider<String> accountIdProvider;

    public Provider<ContractFacade> contractFacadeProvider;

    public Provider<UserPreferences> userPreferencesProvider;

    public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;

    public Provider<FcmManager> fcmManagerProvider;

    public Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider;

    public Provider<TaggedProviderComponent> taggedProviderComponentProvider;

    public Provider<TmgEconomyApi> tmgEconomyApiProvider;

    public Provider<BillingRepo> billingRepoProvider;

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<HeartbeatConfig> heartbeatConfigProvider;

    public Provider<RxContracts> rxContractsProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<AppLogoutManager.LogoutCallback> logoutCallbackProvider;

    public Provider<Set<AppLogoutManager.LogoutCallback>> logoutCallbacksProvider;

    public Provider<AppLogoutManager> appLogoutManagerProvider;

    public Provider<GiftsRepository> giftsRepositoryProvider;

    public Provider<UserCountryCodePref> userCountryCodePrefProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<SyncProfile> syncProfileProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<MoPubNativeRequestFactory> moPubNativeRequestFactoryProvider;

    public Provider<AdSwitchesExperiments> adSwitchesExperimentsProvider;

    public Provider<GlobalHoldoutVip> globalHoldoutVipProvider;

    public Provider<GlobalHoldoutPartner> globalHoldoutPartnerProvider;

    public Provider<GlobalAdsHoldout> globalAdsHoldoutProvider;

    public Provider<BannerScreenSizeAdHoldout> bannerScreenSizeAdHoldoutProvider;

    public Provider<BrowseNativeHoldout> browseNativeHoldoutProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<AdSwitchesInt> adSwitchesIntProvider;

    public Provider<AlertsRepository> alertsRepositoryProvider;

    public Provider<PetsRepository> petsRepositoryProvider;

    public Provider<UserSuperLikeTimePref> userSuperLikeTimePrefProvider;

    public Provider<VipRepository> vipRepositoryProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    public Provider<LivePreviewManager> livePreviewManagerProvider;

    /**
     * Activity scope under a user. The activity is fixed at construction.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity activity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * Fragment scope under an activity. Its fragmentProvider is the source of every argument
       * that the pet and payment components read from the fragment.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {
        public final androidx.fragment.app.Fragment fragment;

        public Provider<androidx.fragment.app.Fragment> fragmentProvider;

        /**
         * Fragment-local scope. The casprAdapterProvider and messagesServiceProvider fields here
         * hide the application-level fields of the same names. Unqualified use inside this class
         * reaches these, not the outer ones.
         */
        public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
          public Provider<CasprAdapter> casprAdapterProvider;

          public Provider<IStoreService> storeServiceProvider;

          public Provider<IBillingService> billingServiceProvider;

          public Provider<IabManager> iabManagerProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          public Provider<IMessagesService> messagesServiceProvider;

          public Provider<IMessagesLocalService> messagesLocalServiceProvider;

          public Provider<IFriendRequestService> friendRequestServiceProvider;

          public final class BrowseGridFragmentComponentImpl implements BrowseGridFragmentComponent {
            public Provider<BrowseGridViewModel> browseGridViewModelProvider;

            /**
             * Fields are filled top to bottom. If a null check below throws, the fields assigned
             * before it stay set and the ones after it stay unset.
             */
            @Override
            public void inject(BrowseGridFragment fragment) {
              // Qualified on purpose: this reads the fragment-local adapter, not the
              // application-level casprAdapterProvider.
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              // The image loader comes from a static helper on the root graph, not from a provider
              // field.
              fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              // The tracer is taken from the static module method on every inject call. No
              // provider here holds it between calls.
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
              fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
              fragment.mAlertsService = FragmentUserLocalComponentImpl.this.alertsService();
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertsForceRefreshTimestamp(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
              // Read straight from the final field, so it always matches the account this user
              // component was built for.
              fragment.mAccountId = userComponent.accountId;
              fragment.mAdIds = userComponent.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              // The browse service is built from the fragment-local adapter at inject time, not
              // held in a provider.
              IBrowseService service = CasprModule.browseService(FragmentUserLocalComponentImpl.this.casprAdapterProvider.get());
              // A null service throws NullPointerException here, before mBrowseService is set.
              Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
              fragment.mBrowseService = service;
              fragment.mProfileService = FragmentUserLocalComponentImpl.this.profileService();
              fragment.mPhotosService = FragmentUserLocalComponentImpl.this.photosService();
              fragment.mPinchpointsSync = DaggerApplicationComponentRelease.this.pinchpointsSyncProvider.get();
              fragment.mBoostExpiringPref = UserComponentReleaseImpl.this.boostExpiringPref();
              fragment.mMoPubNativeRequestFactory = UserComponentReleaseImpl.this.moPubNativeRequestFactoryProvider.get();
              fragment.mUserScopedHelper = UserComponentReleaseImpl.userScopedHelper(UserComponentReleaseImpl.this);
              fragment.mBatchPhotoManager = FragmentUserLocalComponentImpl.batchPhotoManager(FragmentUserLocalComponentImpl.this);
              fragment.mGoldProductsManager = FragmentUserLocalComponentImpl.this.goldProductsManager();
              fragment.mAppExperiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
              fragment.mStatLogger = DaggerApplicationComponentRelease.this.statLoggerProvider.get();
              fragment.mLocationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
              fragment.mSnsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
              // The view model is keyed to the fragment this component was created for. The
              // instance being injected does not determine it.
              androidx.fragment.app.Fragment hostFragment = FragmentUserComponentImpl.this.fragment;
              Provider viewModelProvider = this.browseGridViewModelProvider;
              // DaggerViewModelFactory wraps the screen's view-model provider, so the model is
              // created through that provider.
              BrowseGridViewModel model = BrowseGridFragmentModule.provideViewModel(hostFragment, new DaggerViewModelFactory<>(viewModelProvider));
              Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
              fragment.mViewModel = model;
              fragment.mLivePreviewManager = UserComponentReleaseImpl.this.livePreviewManagerProvider.get();
              // The preference is derived from the user preferences on each inject and then
              // checked for null like the other provided values.
              UserLivePreviewPreference preference = UserPreferenceModule.livePreviewPreference(UserComponentReleaseImpl.this.userPreferencesProvider.get());
              Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable @Provides method");
              fragment.mLivePreviewPreference = preference;
            }
          }

          /**
           * Pet lock scope. The model and presenter are memoized with DoubleCheck, so each
           * component instance creates at most one of each.
           */
          public final class PetLockComponentImpl implements PetLockComponent {
            public Provider<String> petIdProvider;

            public Provider<PetLockMvp.Model> modelProvider;

            public Provider<PetLockMvp.Presenter> presenterProvider;

            public PetLockComponentImpl() {
              Provider<androidx.fragment.app.Fragment> fragmentProvider = FragmentUserComponentImpl.this.fragmentProvider;
              // The assignment fills the field and keeps a typed local for the model factory
              // below. The pet id is not memoized, but it is only read through the memoized model,
              // so it is read at most once per component.
              PetLockModule_ProvidesPetIdFactory petIdFactory = (PetLockModule_ProvidesPetIdFactory) (petIdProvider = new PetLockModule_ProvidesPetIdFactory(fragmentProvider));
              UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
              Provider<String> accountIdProvider = userComponent.accountIdProvider;
              Provider<RxScheduler> rxSchedulerProvider = userComponent.outerComponent().rxSchedulerProvider;
              Provider<PetsRepository> petsRepositoryProvider = userComponent.petsRepositoryProvider;
              Provider<ProfileRepository> profileRepositoryProvider = userComponent.profileRepositoryProvider;
              // The arguments are positional, and accountIdProvider and petIdFactory are both
              // String providers. Swapping them still compiles but passes the account id as the
              // pet id. Scheduler comes before the pets repository here, which is the reverse of
              // the unlock component.
              Provider lockModelProvider = this.modelProvider = DoubleCheck.provider(new PetLockModule_ProvidePetLockModelFactory(accountIdProvider,
                  petIdFactory, rxSchedulerProvider, petsRepositoryProvider, profileRepositoryProvider));
              // Built from the memoized model provider, so the presenter and any other reader
              // share the single model instance. The model provider must be assigned before this
              // line.
              presenterProvider = DoubleCheck.provider(new PetLockModule_ProvidePetLockPresenterFactory(lockModelProvider));
            }

            @Override
            public void inject(PetLockDialogFragment fragment) {
              fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mContractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              // The fragment receives the provider, not a presenter, so it controls when the
              // presenter is first created. Every get() on it returns the same presenter for this
              // component.
              fragment.mPresenterProvider = presenterProvider;
            }
          }

          /**
           * Pet unlock scope. It follows the same rules as the lock component, plus a pet name
           * read from the same fragment.
           */
          public final class PetUnlockComponentImpl implements PetUnlockComponent {
            public Provider<String> petIdProvider;

            public Provider<String> petNameProvider;

            public Provider<PetUnlockMvp.Model> modelProvider;

            public Provider<PetUnlockMvp.Presenter> presenterProvider;

            public PetUnlockComponentImpl() {
              Provider<androidx.fragment.app.Fragment> fragmentProvider = FragmentUserComponentImpl.this.fragmentProvider;
              // The pet id and pet name are not memoized. Each one is read from the fragment when
              // the memoized model is first created.
              this.petIdProvider = new PetUnlockModule_ProvidesPetIdFactory(fragmentProvider);
              Provider<androidx.fragment.app.Fragment> nameFragmentProvider = FragmentUserComponentImpl.this.fragmentProvider;
              PetUnlockModule_ProvidesPetNameFactory petNameFactory = (PetUnlockModule_ProvidesPetNameFactory) (this.petNameProvider = new PetUnlockModule_ProvidesPetNameFactory(nameFragmentProvider));
              UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
              Provider<String> accountIdProvider = userComponent.accountIdProvider;
              Provider<String> petIdProvider = this.petIdProvider;
              Provider<PetsRepository> petsRepositoryProvider = userComponent.petsRepositoryProvider;
              Provider<RxScheduler> rxSchedulerProvider = userComponent.outerComponent().rxSchedulerProvider;
              // Three String providers are passed in the order account id, pet id, pet name. Any
              // swap among them compiles. The pets repository comes before the scheduler here,
              // which is the opposite of the lock component.
              Provider unlockModelProvider = modelProvider = DoubleCheck.provider(new PetUnlockModule_ProvidePetUnlockModelFactory(accountIdProvider,
                  petIdProvider, petNameFactory, petsRepositoryProvider, rxSchedulerProvider));
              // The presenter must be built after the model provider is assigned, because the
              // factory captures it.
              presenterProvider = DoubleCheck.provider(new PetUnlockModule_ProvidePetUnlockPresenterFactory(unlockModelProvider));
            }

            @Override
            public void inject(PetUnlockDialogFragment fragment) {
              // Injected the same way as the lock dialog. Only the presenter provider differs.
              fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mContractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mPresenterProvider = presenterProvider;
            }
          }

          /**
           * Credit card payment scope. Params, the VIP log, the join-flow listener and the model
           * are each memoized once per component instance.
           */
          public final class CreditCardPaymentComponentImpl implements CreditCardPaymentComponent {
            public Provider<CreditCardPaymentParams> paramsProvider;

            public Provider<VipLog> vipLogProvider;

            public Provider<VipJoinFlowListener> vipJoinFlowListenerProvider;

            public Provider creditCardPaymentModelProvider;

            public CreditCardPaymentComponentImpl() {
              Provider<androidx.fragment.app.Fragment> fragmentProvider = FragmentUserComponentImpl.this.fragmentProvider;
              // Memoized so the VIP log and the payment model read one params object. It is taken
              // from the fragment only on the first get().
              Provider params = this.paramsProvider = DoubleCheck.provider(new CreditCardPaymentModule_ProvidesParamsFactory(fragmentProvider));
              Provider<PaymentLogger> paymentLoggerProvider = DaggerApplicationComponentRelease.this.paymentLoggerProvider;
              Provider vipLog = this.vipLogProvider = DoubleCheck.provider(new CreditCardPaymentModule_ProvideVipLogFactory(paymentLoggerProvider,
                  params));
              DaggerApplicationComponentRelease appComponent = DaggerApplicationComponentRelease.this;
              Provider<AppsFlyerLogger> appsFlyerLoggerProvider = appComponent.appsFlyerLoggerProvider;
              Provider<AdjustLogger> adjustLoggerProvider = appComponent.adjustLoggerProvider;
              // Takes the memoized log, so the listener and any other reader of vipLogProvider
              // share one log instance.
              vipJoinFlowListenerProvider = DoubleCheck.provider(new CreditCardPaymentModule_ProvideVipJoinFlowListenerFactory(vipLog,
                  appsFlyerLoggerProvider, adjustLoggerProvider));
              // This is the same memoized provider held in the local variable params above.
              Provider<CreditCardPaymentParams> paramsProvider = this.paramsProvider;
              UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
              Provider<VipRepository> vipRepositoryProvider = userComponent.vipRepositoryProvider;
              Provider<GoldRepository> goldRepositoryProvider = userComponent.goldRepositoryProvider;
              Provider<RxScheduler> rxSchedulerProvider = userComponent.outerComponent().rxSchedulerProvider;
              // The model shares the params instance with the log and is created only on its first
              // get().
              creditCardPaymentModelProvider = DoubleCheck.provider(new CreditCardPaymentModule_ProvideModelFactory(paramsProvider, vipRepositoryProvider, goldRepositoryProvider,
                  rxSchedulerProvider));
            }
          }
        }
      }
    }
  }
}
