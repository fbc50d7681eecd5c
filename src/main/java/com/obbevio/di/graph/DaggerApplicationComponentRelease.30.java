package com.obbevio.di.graph;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import com.sinch.verification.Config;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.config.banner.BottomAdModel;
import com.obbevio.ads.pool.MrecFallbackCache;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesTaggedLiveApiFactory;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.authentication.RequestPasswordResetFragment;
import com.obbevio.authentication.ResetPasswordFragment;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.activity.ActivityComponent;
import com.obbevio.di.graph.activity.ActivityLocalComponent;
import com.obbevio.di.graph.activity.fragment.FragmentComponent;
import com.obbevio.di.graph.activity.fragment.FragmentLocalComponent;
import com.obbevio.di.graph.activity.fragment.FragmentLocalModule_ProvidesCasprAdapterFactory;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.module.VerificationModule;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fragment.SelectCityFragment;
import com.obbevio.fragment.SelectCountryFragment;
import com.obbevio.live.browse.view.StreamBrowseComponent;
import com.obbevio.live.browse.view.StreamBrowseFollowingView;
import com.obbevio.live.browse.view.StreamBrowseNearbyView;
import com.obbevio.live.browse.view.StreamBrowseNewView;
import com.obbevio.live.browse.view.StreamBrowseTrendingView;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.payment.creditcard.cvv.CreditCardCvvHelpDialog;
import com.obbevio.payment.creditcard.stored.CreditCardCvvConfirmationDialog;
import com.obbevio.payment.select.PaymentSelectionDialogFragment;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.profile.viewers.ViewersJoinVipDialogFragment;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptFragment;
import com.obbevio.prompt.RatingDialogFragment;
import com.obbevio.prompt.RelaxPrivacyDialogFragment;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.registration.SignupFragment;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_ExperimentsService;
import com.obbevio.service.BindingServiceModule_LoggerService;
import com.obbevio.service.BindingServiceModule_LuvService;
import com.obbevio.service.BindingServiceModule_MeetmeLocalService;
import com.obbevio.service.BindingServiceModule_MeetmeService;
import com.obbevio.service.BindingServiceModule_MessagesLocalService;
import com.obbevio.service.BindingServiceModule_MessagesService;
import com.obbevio.service.BindingServiceModule_NewsfeedService;
import com.obbevio.service.BindingServiceModule_PetsService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.sinch.SinchViewModel;
import com.obbevio.sinch.SinchViewModel_Factory;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.rewards.CashRewardsActivity;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;
import com.obbevio.util.sync.VipSync;
import com.obbevio.vip.join.VipJoinDialogFragment;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.wondrous.sns.oauth.OAuthInterceptor;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Root of the object graph for the release build. Nested components are inner classes, so each one
 * holds its parent. That is how child scopes reach bindings owned by an outer scope without
 * copying them.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<IExperimentsService> experimentsServiceProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<AppRatingHelper> appRatingHelperProvider;

  public Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;

  public Provider<ExecutorService> executorServiceProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<TaggedApiComponent> taggedApiComponentProvider;

  public Provider<StreamExperiments> streamExperimentsProvider;

  public Provider<BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.Factory> experimentsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_LuvService.LuvServiceSubcomponent.Factory> luvServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_LoggerService.LoggerServiceSubcomponent.Factory> loggerServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MeetmeService.MeetmeServiceSubcomponent.Factory> meetmeServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MeetmeLocalService.MeetmeLocalServiceSubcomponent.Factory> meetmeLocalServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MessagesLocalService.MessagesLocalServiceSubcomponent.Factory> messagesLocalServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MessagesService.MessagesServiceSubcomponent.Factory> messagesServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_NewsfeedService.NewsfeedServiceSubcomponent.Factory> newsfeedServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PetsService.PetsServiceSubcomponent.Factory> petsServiceSubcomponentFactoryProvider;

  public Provider<LocationRepository> locationRepositoryProvider;

  public Provider<OAuthInterceptor> oAuthInterceptorProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<RegFlowLogger> regFlowLoggerProvider;

  public Provider<Config> configProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<AppExperiments> appExperimentsProvider;

  public Provider<CountriesRepository> countriesRepositoryProvider;

  /**
   * Per-user scope, created once a user id is known. Every binding here can also reach the
   * application-level providers through the enclosing instance.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * Holds the value passed to the builder's userId(). It is never null, because the builder
     * rejects null before this class is constructed.
     */
    public final String accountId;

    public Provider<String> accountIdProvider;

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<AppLogoutManager> appLogoutManagerProvider;

    public Provider<StreamsRepo> streamsRepoProvider;

    public Provider<MopubBiddingManager> mopubBiddingManagerProvider;

    public Provider<AdBannerFactory> mrecAdBannerFactoryProvider;

    public Provider<MrecFallbackCache> mrecFallbackCacheProvider;

    public Provider<MrecPool> mrecPoolProvider;

    public Provider<BottomAdModel> bottomAdModelProvider;

    public Provider<AdBannerFactory> bottomAdBannerFactoryProvider;

    public Provider<AdBanner> adBannerProvider;

    public Provider<UserAdInterstitialLastShowMsPref> userAdInterstitialLastShowMsPrefProvider;

    public Provider<UserSuperLikeTimePref> userSuperLikeTimePrefProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * Activity scope nested under a user scope. Code inside it can draw on three levels: user
     * bindings such as the streams repo, application bindings such as schedulers, and
     * activity-bound navigators.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity activity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      /**
       * The four inject methods below set the same eight fields from the same sources. A
       * dependency added to one browse view type normally has to be added to all four, or that
       * view is left with a null field.
       */
      public final class StreamBrowseComponentImpl implements StreamBrowseComponent {

        @Override
        public void inject(StreamBrowseNewView view) {
          // The streams repo is user-scoped, so views injected under different users see different
          // repositories.
          view.mStreamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          view.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          // The navigators are built from this activity component. Views injected under another
          // activity therefore get navigators tied to that activity.
          view.mPublishNavigator = ActivityUserComponentImpl.streamPublishNavigator(ActivityUserComponentImpl.this);
          view.mPlayNavigator = ActivityUserComponentImpl.streamPlayNavigator(ActivityUserComponentImpl.this);
          // This navigator comes from the application level and does not depend on the activity or
          // the user.
          view.mDeepLinkBrowseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          view.mStreamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          view.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          view.mLocationRepo = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
        }

        @Override
        public void inject(StreamBrowseFollowingView view) {
          view.mStreamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          view.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          view.mPublishNavigator = ActivityUserComponentImpl.streamPublishNavigator(ActivityUserComponentImpl.this);
          view.mPlayNavigator = ActivityUserComponentImpl.streamPlayNavigator(ActivityUserComponentImpl.this);
          view.mDeepLinkBrowseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          view.mStreamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          view.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          view.mLocationRepo = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
        }

        @Override
        public void inject(StreamBrowseTrendingView view) {
          view.mStreamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          view.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          view.mPublishNavigator = ActivityUserComponentImpl.streamPublishNavigator(ActivityUserComponentImpl.this);
          view.mPlayNavigator = ActivityUserComponentImpl.streamPlayNavigator(ActivityUserComponentImpl.this);
          view.mDeepLinkBrowseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          view.mStreamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          view.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          view.mLocationRepo = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
        }

        @Override
        public void inject(StreamBrowseNearbyView view) {
          view.mStreamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          view.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          view.mPublishNavigator = ActivityUserComponentImpl.streamPublishNavigator(ActivityUserComponentImpl.this);
          view.mPlayNavigator = ActivityUserComponentImpl.streamPlayNavigator(ActivityUserComponentImpl.this);
          view.mDeepLinkBrowseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          view.mStreamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          view.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          view.mLocationRepo = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
        }
      }

      /**
       * Exposes the enclosing user component so code holding only the activity component can reach
       * user-scoped bindings.
       */
      final UserComponentReleaseImpl userComponent() {
        return UserComponentReleaseImpl.this;
      }
    }

    /**
     * Builds an activity component for this user. activity() must be called before build().
     */
    public final class ActivityUserComponentBuilder implements ActivityUserComponent.Builder {
      public FragmentActivity activity;

      public ActivityUserComponentBuilder() {
      }

      @Override
      public ActivityUserComponent.Builder activity(FragmentActivity activity) {
        // A null activity fails here, at the call that supplied it, rather than later inside
        // build().
        if (activity == null) {
          throw new NullPointerException();
        }
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityUserComponent build() {
        // Throws if activity() was never called, so an activity component is never created without
        // its activity.
        Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
        return new ActivityUserComponentImpl(activity);
      }
    }

    /**
     * Exposes the enclosing application component so user-scoped code can reach application
     * bindings.
     */
    final DaggerApplicationComponentRelease applicationComponent() {
      return DaggerApplicationComponentRelease.this;
    }
  }

  /**
   * Builds a user component. userId() must be called with a non-null value before build().
   */
  public final class UserComponentReleaseBuilder implements UserComponentRelease.Builder {
    public String userId;

    public UserComponentReleaseBuilder() {
    }

    @Override
    public UserComponent build() {
      // Throws if userId() was never called. A user component always carries an id.
      Preconditions.checkBuilderRequirement(userId, String.class);
      // A new VerificationModule is made for each build, so no module instance is shared between
      // user components.
      return new UserComponentReleaseImpl(new VerificationModule(), userId);
    }

    @Override
    public UserComponent.BaseBuilder userId(String userId) {
      // Null is rejected at once, so the id stored on the component can be relied on as non-null.
      if (userId == null) {
        throw new NullPointerException();
      }
      this.userId = userId;
      return this;
    }
  }

  /**
   * Activity scope for code that does not need a signed-in user. It depends only on the activity
   * and application bindings.
   */
  public final class ActivityComponentImpl implements ActivityComponent {
    public final FragmentActivity activity;

    public Provider<FragmentActivity> fragmentActivityProvider;

    public ActivityComponentImpl(FragmentActivity activity) {
      this.activity = activity;
      // The activity is wrapped so factories that ask for a Provider<FragmentActivity> always
      // receive this same instance.
      fragmentActivityProvider = InstanceFactory.create(activity);
    }

    @Override
    public FragmentActivity activity() {
      return activity;
    }

    @Override
    public FragmentComponent.Builder fragmentComponentBuilder() {
      return new FragmentComponentBuilder();
    }

    @Override
    public void inject(CashRewardsActivity activity) {
      // The live API is derived from the current TaggedApiComponent at the moment of injection,
      // not captured when this component was built.
      activity.mTaggedLiveApi = Api1CompatModule_ProvidesTaggedLiveApiFactory.providesTaggedLiveApi(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      activity.mOauthClient = DaggerApplicationComponentRelease.this.oAuthInterceptorProvider.get();
      activity.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
    }

    @Override
    public ActivityLocalComponent.Builder localComponentBuilder() {
      return new ActivityLocalComponentBuilder();
    }

    /**
     * Fragment scope under an activity component. It keeps the fragment it was built for and hands
     * out local components bound to it.
     */
    public final class FragmentComponentImpl implements FragmentComponent {
      public final androidx.fragment.app.Fragment fragment;

      public Provider<androidx.fragment.app.Fragment> fragmentProvider;

      public FragmentComponentImpl(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        // The fragment is wrapped so fragment-local factories always receive this exact fragment.
        fragmentProvider = InstanceFactory.create(fragment);
      }

      @Override
      public AuthenticationManager authManager() {
        // The auth manager comes from the application level, so every fragment component returns
        // the same provider's result.
        return DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
      }

      @Override
      public androidx.fragment.app.Fragment fragment() {
        return fragment;
      }

      @Override
      public FragmentLocalComponent.Builder localComponentBuilder() {
        return new FragmentLocalComponentBuilder();
      }

      /**
       * Bindings local to one fragment. Each instance owns its own CasprAdapter, shared by every
       * inject call made through that instance.
       */
      public final class FragmentLocalComponentImpl implements FragmentLocalComponent {
        public Provider<CasprAdapter> casprAdapterProvider;

        public Provider<SinchViewModel> sinchViewModelProvider;

        public FragmentLocalComponentImpl() {
          FragmentComponentImpl fragmentComponent = FragmentComponentImpl.this;
          Provider<androidx.fragment.app.Fragment> fragmentProvider = fragmentComponent.fragmentProvider;
          // The executor comes from the application level. Only the adapter built from it is local
          // to this component.
          Provider<Executor> executorProvider = fragmentComponent.activityComponent().applicationComponent().executorProvider;
          // DoubleCheck caches the first result. Every casprAdapterProvider.get() on this
          // component returns the same adapter, and a new local component gets a new adapter for
          // the same fragment.
          casprAdapterProvider = DoubleCheck.provider(new FragmentLocalModule_ProvidesCasprAdapterFactory(fragmentProvider, executorProvider));
          DaggerApplicationComponentRelease release = DaggerApplicationComponentRelease.this;
          // These locals shadow the fields of the same name on purpose, so they read from the
          // application component rather than from this class.
          Provider<Config> configProvider = release.configProvider;
          Provider<ExperimentsManager> experimentsManagerProvider = release.experimentsManagerProvider;
          // This factory is not wrapped in DoubleCheck, so each get() may build a separate
          // SinchViewModel.
          this.sinchViewModelProvider = new SinchViewModel_Factory(configProvider, experimentsManagerProvider);
        }

        @Override
        public androidx.fragment.app.Fragment fragment() {
          // Returns the fragment of the enclosing fragment component. A local component cannot be
          // pointed at a different fragment.
          return FragmentComponentImpl.this.fragment;
        }

        @Override
        public void inject(PaymentSelectionDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(PromptFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          // The tracer is requested from the module on every injection and is not held by any
          // provider in this class.
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
        }

        @Override
        public void inject(RatingDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAppRatingHelper = DaggerApplicationComponentRelease.this.appRatingHelperProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        }

        @Override
        public void inject(RelaxPrivacyDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mRelaxPrivacyHelper = DaggerApplicationComponentRelease.this.relaxPrivacyHelperProvider.get();
          // The settings service is built from the same cached adapter assigned to mCasprAdapter
          // just above, so both use one adapter.
          fragment.mSettingsService = CasprModule_ProvideSettingsServiceFactory.provideSettingsService(casprAdapterProvider.get());
        }

        @Override
        public void inject(RequestPasswordResetFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // The auth service wraps the same cached adapter as mCasprAdapter. Replacing the adapter
          // binding changes both.
          fragment.mAuthService = CasprModule_ProvideAuthServiceFactory.provideAuthService(casprAdapterProvider.get());
          fragment.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        }

        @Override
        public void inject(ResetPasswordFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // Same as the request flow: the auth service and mCasprAdapter share this component's
          // single adapter.
          fragment.mAuthService = CasprModule_ProvideAuthServiceFactory.provideAuthService(casprAdapterProvider.get());
        }

        @Override
        public void inject(SelectCityFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // The places API is produced at the application level and does not depend on this
          // fragment or its adapter.
          fragment.mPlacesApi = DaggerApplicationComponentRelease.placesApi(DaggerApplicationComponentRelease.this);
        }

        @Override
        public void inject(SelectCountryFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // The countries repository comes from the application level, so every fragment sees the
          // same provider's result.
          fragment.mCountriesRepository = DaggerApplicationComponentRelease.this.countriesRepositoryProvider.get();
        }

        @Override
        public void inject(SignupFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // Only signup receives the registration flow logger. The other fields follow the same
          // set used by the other form fragments.
          fragment.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        }

        @Override
        public void inject(ViewersJoinVipDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(VipJoinDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        }

        @Override
        public void inject(CreditCardCvvHelpDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(CreditCardCvvConfirmationDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }
      }
    }
  }
}
