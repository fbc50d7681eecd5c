package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.model.Boost;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.browse.boost.join.dialog.BoostJoinComponent;
import com.obbevio.browse.boost.join.dialog.BoostJoinDialogFragment;
import com.obbevio.browse.boost.join.dialog.BoostJoinModule;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.usecase.SaveGoldToDatabaseUseCase;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.IntegerExperiment;
import com.obbevio.fcm.FcmManager;
import com.obbevio.model.api.factory.BoostBuyFactory;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.store.StorePurchaseViewModel;
import com.obbevio.store.StorePurchaseViewModel_Factory;
import com.obbevio.store.credits.CreditsProductsFragment;
import com.obbevio.store.credits.CreditsProductsFragment_MembersInjector;
import com.obbevio.store.credits.CreditsProductsInject;
import com.obbevio.store.credits.CreditsProductsInject_CreditsProductsModule_ProvidesExperimentFactory;
import com.obbevio.store.credits.CreditsProductsInject_CreditsProductsModule_ProvidesPaymentsFactory;
import com.obbevio.store.credits.CreditsProductsInject_CreditsProductsModule_ProvidesTimestampPreferenceFactory;
import com.obbevio.store.credits.CreditsProductsInject_CreditsProductsModule_ProvidesViewModelFactory;
import com.obbevio.store.credits.usecase.CreditsBalanceUseCase;
import com.obbevio.store.credits.usecase.CreditsBalanceUseCase_Factory;
import com.obbevio.store.credits.usecase.ShouldShowCreditsNueUseCase;
import com.obbevio.store.gold.GoldProductsFeatureFragment;
import com.obbevio.store.gold.GoldProductsFragment;
import com.obbevio.store.gold.GoldProductsFragment_MembersInjector;
import com.obbevio.store.gold.GoldProductsInject;
import com.obbevio.store.gold.GoldProductsInject_GoldProductsModule_ProvidesPaymentsFactory;
import com.obbevio.store.gold.GoldProductsInject_GoldProductsModule_ProvidesViewModelFactory;
import com.obbevio.store.gold.convert.GoldToCreditsInject;
import com.obbevio.store.gold.convert.GoldToCreditsViewModel;
import com.obbevio.store.gold.convert.usecase.ConvertGoldToCreditsUseCase;
import com.obbevio.store.gold.convert.usecase.GoldToCreditsExchangeRateUseCase;
import com.obbevio.store.gold.usecase.GoldBalanceUseCase;
import com.obbevio.store.gold.usecase.GoldBalanceUseCase_Factory;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.store.products.usecase.CurrencyBalanceUseCase;
import com.obbevio.store.products.usecase.CurrencyPaymentUseCase;
import com.obbevio.util.TimeProvider;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;
import com.obbevio.util.sync.VipSync;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.tracker.SnsTracker;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import rx.Observable;

/*
 * Generated dependency-injection component for the release build, with the user, activity
 * and fragment subcomponents and the injectors for the boost, credits and gold store screens.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * Set once at construction. applicationProvider and contextProvider expose this same instance to
   * the rest of the graph.
   */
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

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<PromptLogger> promptLoggerProvider;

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

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<Set<SnsTracker>> snsTrackersProvider;

  public Provider<TmgApiLibrary> tmgApiLibraryProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<TaggedApiConverter> taggedApiConverterProvider;

  public Provider<PaymentLogger> paymentLoggerProvider;

  /**
   * Read on every credits injection to build ShouldShowCreditsNueUseCase. It must be set before
   * any CreditsProductsFragment is injected.
   */
  public Provider<TimeProvider> timeProviderProvider;

  /**
   * Per-user subcomponent created with an account id. As a non-static inner class it keeps a
   * reference to the application component and reaches application-wide providers through
   * DaggerApplicationComponentRelease.this. Providers declared here live as long as this instance.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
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

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<TmgDataComponent> tmgDataComponentProvider;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<AdSwitchesInt> adSwitchesIntProvider;

    public Provider<AlertsRepository> alertsRepositoryProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * This activity-level subcomponent is nested inside the user component. Every binding it
     * serves sees the user's account and the application graph through the enclosing instances.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity activity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * Holds the fragment the subcomponent was created for. fragmentProvider supplies it to the
       * view model factories of the store components below.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {
        public final androidx.fragment.app.Fragment fragment;

        public Provider<androidx.fragment.app.Fragment> fragmentProvider;

        /**
         * Fragment-local bindings for the store and billing services. The store components inside
         * it resolve these providers through FragmentUserLocalComponentImpl.this, so they share
         * this component's instances, not new ones.
         */
        public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
          public Provider<CasprAdapter> casprAdapterProvider;

          public Provider<IStoreService> storeServiceProvider;

          public Provider<IBillingService> billingServiceProvider;

          public Provider<IabManager> iabManagerProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          public Provider<IReportService> reportServiceProvider;

          public Provider<IMessagesService> messagesServiceProvider;

          public Provider<IMessagesLocalService> messagesLocalServiceProvider;

          public Provider<IFriendRequestService> friendRequestServiceProvider;

          /**
           * Injects the boost join dialog. It holds no providers of its own, and every dependency
           * is pulled from the enclosing components at inject() time.
           */
          public final class BoostJoinComponentImpl implements BoostJoinComponent {

            @Override
            public void inject(BoostJoinDialogFragment fragment) {
              fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
              // The CasprAdapter comes from the local fragment component's own provider, not the
              // application-level casprAdapterProvider of the same name.
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.contractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              // The factory is built anew on each inject() from the current contract facade plus
              // the browse and store APIs taken from the application component.
              BoostBuyFactory factory = BoostJoinModule.providesBoostBuyFactory(UserComponentReleaseImpl.this.contractFacadeProvider.get(),
                  DaggerApplicationComponentRelease.browseApi(DaggerApplicationComponentRelease.this),
                  DaggerApplicationComponentRelease.storeApi(DaggerApplicationComponentRelease.this));
              // Throws NullPointerException with this message if the module method returns null. A
              // null factory therefore never reaches the fragment.
              Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
              fragment.boostBuyFactory = factory;
              Observable<Boost> observable = BoostJoinModule.providesBoostObservable(DaggerApplicationComponentRelease.browseApi(DaggerApplicationComponentRelease.this));
              // The same non-null rule applies to the boost observable. A null from the module
              // fails here during injection, not later inside the fragment.
              Preconditions.checkNotNull(observable, "Cannot return null from a non-@Nullable @Provides method");
              fragment.boostObservable = observable;
              fragment.expiringInSecPref = UserComponentReleaseImpl.this.boostExpiringPref();
              fragment.analyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.apiConverter = DaggerApplicationComponentRelease.this.taggedApiConverterProvider.get();
            }
          }

          /**
           * The credits store component. Its constructor wires the providers once, and inject()
           * may then be called for any number of CreditsProductsFragment instances that are meant
           * to share one view model.
           */
          public final class CPI_ComponentImpl implements CreditsProductsInject.Component {
            public Provider<LongPreference> timestampPreferenceProvider;

            public Provider<IntegerExperiment> experimentProvider;

            public Provider<CreditsBalanceUseCase> creditsBalanceUseCase;

            public Provider<CurrencyBalanceUseCase> currencyBalanceUseCase;

            public Provider<CurrencyPaymentUseCase> currencyPaymentUseCase;

            public Provider<StorePurchaseViewModel> storePurchaseViewModelProvider;

            public Provider<StorePurchaseViewModel> creditsViewModelProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public CPI_ComponentImpl() {
              Provider<UserPreferences> userPreferences = UserComponentReleaseImpl.this.userPreferencesProvider;
              // The timestamp preference is built from the user's preferences and cached for the
              // life of this component. Every ShouldShowCreditsNueUseCase created by inject()
              // reads the same instance.
              this.timestampPreferenceProvider = DoubleCheck.provider(new CreditsProductsInject_CreditsProductsModule_ProvidesTimestampPreferenceFactory(userPreferences));
              // The module factory is a shared stateless singleton. Wrapping it in DoubleCheck
              // means the experiment is created once per component, not once per inject().
              this.experimentProvider = DoubleCheck.provider(CreditsProductsInject_CreditsProductsModule_ProvidesExperimentFactory.InstanceHolder.INSTANCE);
              Provider<BillingRepo> billingRepo = UserComponentReleaseImpl.this.billingRepoProvider;
              // Unlike the wrapper on the next line, this factory is not memoized. Each get() on
              // creditsBalanceUseCase builds a new CreditsBalanceUseCase over the same BillingRepo
              // provider. The raw cast below requires that CreditsBalanceUseCase can be used as a
              // CurrencyBalanceUseCase, and the @SuppressWarnings on the constructor covers that
              // unchecked cast.
              this.creditsBalanceUseCase = new CreditsBalanceUseCase_Factory(billingRepo);
              // the credits balance serves as the generic currency balance
              this.currencyBalanceUseCase = DoubleCheck.provider((Provider) creditsBalanceUseCase);
              this.currencyPaymentUseCase = DoubleCheck.provider(CreditsProductsInject_CreditsProductsModule_ProvidesPaymentsFactory.InstanceHolder.INSTANCE);
              FragmentUserLocalComponentImpl localComponent = FragmentUserLocalComponentImpl.this;
              // The account id comes from the enclosing user component. The view model is
              // therefore always bound to the account this user component was created for, the
              // same value that inject() writes to mAccountId.
              Provider<String> accountId = localComponent.fragmentUserComponent().activityUserComponent().userComponentRelease().accountIdProvider;
              // This must run after currencyBalanceUseCase and currencyPaymentUseCase are
              // assigned. The factory captures the provider references at construction, so moving
              // this line earlier would hand it nulls and fail on the first get().
              StorePurchaseViewModel_Factory factory = new StorePurchaseViewModel_Factory(accountId,
                  localComponent.billingServiceProvider, currencyBalanceUseCase, currencyPaymentUseCase, localComponent.currencyLoggerProvider);
              this.storePurchaseViewModelProvider = factory;
              // DoubleCheck memoizes per CPI_ComponentImpl instance. Every inject() through one
              // component receives the same StorePurchaseViewModel, and a new component builds a
              // new one. storePurchaseViewModelProvider stays unscoped and yields a fresh view
              // model on each get().
              this.creditsViewModelProvider = DoubleCheck.provider(new CreditsProductsInject_CreditsProductsModule_ProvidesViewModelFactory(FragmentUserComponentImpl.this.fragmentProvider,
                  factory));
            }

            @Override
            public void inject(CreditsProductsFragment fragment) {
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              // The tracer is obtained by a direct static call on each injection, with no
              // provider. Nothing in this component caches it.
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
              fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
              fragment.mAlertsService = FragmentUserLocalComponentImpl.this.alertsService();
              // This is a static helper that takes the user component explicitly. The fragment
              // gets the force-refresh timestamp preference of this user's component.
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              // This field receives the plain account id string held by the user component, not
              // its provider.
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              fragment.mStoreService = FragmentUserLocalComponentImpl.this.storeService();
              fragment.mPaymentLogger = DaggerApplicationComponentRelease.this.paymentLoggerProvider.get();
              fragment.mBillingService = FragmentUserLocalComponentImpl.billingService(FragmentUserLocalComponentImpl.this);
              fragment.mIabManager = FragmentUserLocalComponentImpl.this.iabManagerProvider.get();
              // This use case is built with new on every inject() and is not cached. Its timestamp
              // preference and experiment are the component-scoped instances, while the
              // experiments manager and time provider come from the application component.
              fragment.nueUseCase = new ShouldShowCreditsNueUseCase(timestampPreferenceProvider.get(), experimentProvider.get(),
                  DaggerApplicationComponentRelease.this.experimentsManagerProvider.get(),
                  DaggerApplicationComponentRelease.this.timeProviderProvider.get());
              // The view model is set last, through the generated members injector rather than a
              // direct field write. It is the component-scoped instance from
              // creditsViewModelProvider.
              CreditsProductsFragment_MembersInjector.injectViewModel(fragment, creditsViewModelProvider.get());
            }
          }

          /**
           * The gold store component. It mirrors the credits component, but the currency balance
           * is backed by the gold balance and no NUE use case is built.
           */
          public final class GPI_ComponentImpl implements GoldProductsInject.Component {
            public Provider<GoldBalanceUseCase> goldBalanceUseCase;

            public Provider<CurrencyBalanceUseCase> currencyBalanceUseCase;

            public Provider<CurrencyPaymentUseCase> currencyPaymentUseCase;

            public Provider<StorePurchaseViewModel> storePurchaseViewModelProvider;

            public Provider<StorePurchaseViewModel> goldViewModelProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public GPI_ComponentImpl() {
              FragmentUserLocalComponentImpl localComponent = FragmentUserLocalComponentImpl.this;
              Provider<String> accountId = localComponent.fragmentUserComponent().activityUserComponent().userComponentRelease().accountIdProvider;
              // The gold balance depends on the account id and the store service of the local
              // fragment component. Both provider fields must already be set on the enclosing
              // components before this constructor runs.
              this.goldBalanceUseCase = new GoldBalanceUseCase_Factory(accountId, localComponent.storeServiceProvider);
              // the gold balance serves as the generic currency balance
              this.currencyBalanceUseCase = DoubleCheck.provider((Provider) goldBalanceUseCase);
              this.currencyPaymentUseCase = DoubleCheck.provider(GoldProductsInject_GoldProductsModule_ProvidesPaymentsFactory.InstanceHolder.INSTANCE);
              // As in the credits component, the currency providers must be assigned before this
              // factory is built. Here the currency balance is backed by GoldBalanceUseCase and
              // the payments provider comes from the gold module.
              StorePurchaseViewModel_Factory factory = new StorePurchaseViewModel_Factory(accountId,
                  localComponent.billingServiceProvider, currencyBalanceUseCase, currencyPaymentUseCase, localComponent.currencyLoggerProvider);
              this.storePurchaseViewModelProvider = factory;
              // This is memoized per GPI_ComponentImpl instance. The factory also receives the
              // fragment provider of the enclosing FragmentUserComponentImpl, so the view model
              // source is tied to that component's fragment.
              this.goldViewModelProvider = DoubleCheck.provider(new GoldProductsInject_GoldProductsModule_ProvidesViewModelFactory(FragmentUserComponentImpl.this.fragmentProvider,
                  factory));
            }

            @Override
            public void inject(GoldProductsFragment fragment) {
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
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
              fragment.mStoreService = FragmentUserLocalComponentImpl.this.storeService();
              fragment.mPaymentLogger = DaggerApplicationComponentRelease.this.paymentLoggerProvider.get();
              fragment.mBillingService = FragmentUserLocalComponentImpl.billingService(FragmentUserLocalComponentImpl.this);
              fragment.mIabManager = FragmentUserLocalComponentImpl.this.iabManagerProvider.get();
              // This is the same scoped view model used by the GoldProductsFeatureFragment
              // overload. If one GPI_ComponentImpl injects both fragment types, they share one
              // StorePurchaseViewModel instance.
              GoldProductsFragment_MembersInjector.injectViewModel(fragment, goldViewModelProvider.get());
            }

            @Override
            public void inject(GoldProductsFeatureFragment fragment) {
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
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
              fragment.mStoreService = FragmentUserLocalComponentImpl.this.storeService();
              fragment.mPaymentLogger = DaggerApplicationComponentRelease.this.paymentLoggerProvider.get();
              fragment.mBillingService = FragmentUserLocalComponentImpl.billingService(FragmentUserLocalComponentImpl.this);
              fragment.mIabManager = FragmentUserLocalComponentImpl.this.iabManagerProvider.get();
              // This is shared with the GoldProductsFragment overload through
              // goldViewModelProvider. A separate view model per fragment needs a separate
              // component instance.
              GoldProductsFragment_MembersInjector.injectViewModel(fragment, goldViewModelProvider.get());
            }
          }

          public final class GTCI_ComponentImpl implements GoldToCreditsInject.Component {
            public Provider<GoldBalanceUseCase> goldBalanceUseCase;

            public Provider<CreditsBalanceUseCase> creditsBalanceUseCase;

            public Provider<ConvertGoldToCreditsUseCase> convertGoldToCreditsUseCase;

            public Provider<SaveGoldToDatabaseUseCase> saveGoldToDatabaseUseCase;

            public Provider<GoldToCreditsExchangeRateUseCase> goldToCreditsExchangeRateUseCase;

            public Provider<GoldToCreditsViewModel> goldToCreditsViewModelFactory;

            public Provider<GoldToCreditsViewModel> goldToCreditsViewModel;
          }
        }
      }
    }
  }
}
