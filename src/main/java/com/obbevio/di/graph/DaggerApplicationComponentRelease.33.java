package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.activity.WebViewActivity;
import com.obbevio.activity.auth.SignupFollowupActivity;
import com.obbevio.activity.auth.SignupFormActivity;
import com.obbevio.activity.auth.SinchActivity;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.SignupRepo;
import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.di.arch.DaggerViewModelFactory_Factory;
import com.obbevio.di.graph.activity.ActivityComponent;
import com.obbevio.di.graph.activity.ActivityLocalComponent;
import com.obbevio.di.graph.module.CleverTapModule;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeActivityComponent;
import com.obbevio.home.HomeActivityModule;
import com.obbevio.home.HomeActivityModule_ProvidesHomeAnalyticsFactory;
import com.obbevio.home.HomeActivityModule_ProvidesHomeConfigFactory;
import com.obbevio.home.HomeActivityModule_ProvidesHomeViewModelFactory;
import com.obbevio.home.HomeActivityModule_ProvidesLaunchLoggerFactory;
import com.obbevio.home.HomeActivityModule_ProvidesLaunchModelFactory;
import com.obbevio.home.HomeActivityModule_ProvidesLaunchPresenterFactory;
import com.obbevio.home.HomeActivityModule_ProvidesLaunchViewFactory;
import com.obbevio.home.HomeActivityModule_ProvidesViewModelFactory;
import com.obbevio.home.HomeAnalytics;
import com.obbevio.home.HomeConfig;
import com.obbevio.home.HomeViewModel;
import com.obbevio.home.LaunchMvp;
import com.obbevio.model.HomeItem;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.registration.SignupConnectActivity;
import com.obbevio.service.interfaces.IStartupService;
import com.obbevio.sinch.SinchViewModel;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.FirebaseLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;
import com.obbevio.util.sync.VipSync;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.wondrous.sns.api.tmg.di.AppCharacteristics;
import io.wondrous.sns.tracker.SnsTracker;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Application-level component. Its provider fields are shared by every activity and local
 * component built from it, which read them through the outer instance.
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

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<TaggedLogger> taggedLoggerProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public Provider<AppUpdateManager> appUpdateManagerProvider;

  public Provider<FacebookLogger> facebookLoggerProvider;

  public Provider<FirebaseLogger> firebaseLoggerProvider;

  public Provider<RegFlowLogger> regFlowLoggerProvider;

  public Provider<SignupRepo> signupRepoProvider;

  public Provider<AppCharacteristics> appCharacteristicsProvider;

  public Provider<Set<SnsTracker>> snsTrackersProvider;

  public Provider<CleverTapTracker> cleverTapTrackerProvider;

  public Provider<AdjustLogger> adjustLoggerProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<AppExperiments> appExperimentsProvider;

  public Provider<TaggedRouter> taggedRouterProvider;

  /**
   * Static builder for the application component. The application must be supplied before build().
   */
  public static final class Builder implements ApplicationComponentRelease.Builder {
    public Application application;

    @Override
    public ApplicationComponent.BaseBuilder application(Application application) {
      // Rejects null at the call, so a missing application fails here and not later inside a
      // provider.
      if (application == null) {
        throw new NullPointerException();
      }
      this.application = application;
      return this;
    }

    @Override
    public Object build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build creates its own CleverTapModule, so two components never share module state.
      return new DaggerApplicationComponentRelease(new CleverTapModule(), application);
    }
  }

  /**
   * Non-static inner class, so every activity component it builds is tied to this application
   * component and its providers.
   */
  public final class ActivityComponentBuilder implements ActivityComponent.Builder {
    public FragmentActivity activity;

    public ActivityComponentBuilder() {}

    @Override
    public ActivityComponent.Builder activity(FragmentActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponent build() {
      // The activity is required. The null check in activity() means it is either set and non-null
      // or never set.
      Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
      return new ActivityComponentImpl(activity);
    }
  }

  public final class ActivityComponentImpl implements ActivityComponent {
    public final FragmentActivity activity;

    public Provider<FragmentActivity> activityProvider;

    /**
     * Takes no inputs. Each build() returns a new local component bound to the enclosing activity
     * component.
     */
    public final class ActivityLocalComponentBuilder implements ActivityLocalComponent.Builder {
      public ActivityLocalComponentBuilder() {}

      @Override
      public ActivityLocalComponent build() {
        return new ActivityLocalComponentImpl();
      }
    }

    /**
     * Injects activities. Only casprAdapterProvider, activityProvider and sinchViewModelProvider
     * are owned here. Every other dependency is read from the application component.
     */
    public final class ActivityLocalComponentImpl implements ActivityLocalComponent {
      public Provider<CasprAdapter> casprAdapterProvider;

      public Provider<Activity> activityProvider;

      public Provider<SinchViewModel> sinchViewModelProvider;

      @Override
      public void inject(WebViewActivity popupActivity) {
        popupActivity.mCasprAdapter = casprAdapterProvider.get();
        popupActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        popupActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        popupActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        popupActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        popupActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        popupActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        popupActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        popupActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(SinchActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // The subclass hides TaggedActivity's field of the same name, so both are set.
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        // This assignment targets the subclass field. The cast on the earlier line set the
        // inherited one.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
        // Builds a new factory on each injection. Every factory draws view models from the same
        // sinchViewModelProvider.
        target.daggerViewModelFactory = new DaggerViewModelFactory<>(sinchViewModelProvider);
      }

      @Override
      public void inject(SignupConnectActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
      }

      @Override
      public void inject(SignupFormActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        target.mPhotoUploadService = photoUploadService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(SignupFollowupActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        target.mPhotoUploadService = photoUploadService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        target.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        target.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
      }

      /**
       * Collects the inputs for a HomeActivity component. Only the activity is required.
       */
      public final class HomeActivityComponentBuilder implements HomeActivityComponent.Builder {
        public HomeActivity homeActivity;

        public HomeItem.HomeItemType homeItemType;

        public HomeActivityComponentBuilder() {}

        @Override
        public HomeActivityComponent.Builder activity(HomeActivity activity) {
          // Unlike the other builders, this accepts null without throwing. A null activity is only
          // caught by the check in build().
          this.homeActivity = activity;
          return this;
        }

        @Override
        public HomeActivityComponent.Builder savedHomeItem(HomeItem.HomeItemType homeItemType) {
          // May be null or never set. The component treats the saved item type as optional.
          this.homeItemType = homeItemType;
          return this;
        }

        @Override
        public HomeActivityComponent build() {
          // homeItemType is not checked, so it may be null.
          Preconditions.checkBuilderRequirement(homeActivity, HomeActivity.class);
          return new HomeActivityComponentImpl(homeActivity, homeItemType);
        }
      }

      /**
       * Providers wrapped in DoubleCheck create their value once per component instance and then
       * return it on every get(). The view model factory, view model and launch view providers are
       * not wrapped, so each get() runs their factory again.
       */
      public final class HomeActivityComponentImpl implements HomeActivityComponent {
        public Provider<HomeActivity> homeActivityProvider;

        public Provider<LaunchMvp.Model> launchModelProvider;

        public Provider<HomeAnalytics> homeAnalyticsProvider;

        public Provider<HomeConfig> homeConfigProvider;

        public Provider<HomeItem.HomeItemType> homeItemTypeProvider;

        public Provider<HomeViewModel> homeViewModelProvider;

        public Provider<DaggerViewModelFactory<HomeViewModel>> viewModelFactoryProvider;

        public Provider<HomeViewModel> viewModelProvider;

        public Provider<LaunchMvp.View> launchViewProvider;

        public Provider<LaunchMvp.Logger> launchLoggerProvider;

        public Provider<LaunchMvp.Presenter> launchPresenterProvider;

        /**
         * Assignment order matters. Each provider is built from references to the providers
         * assigned before it. Moving a line above one of its inputs would capture a null field.
         */
        public HomeActivityComponentImpl(HomeActivity homeActivityParam,
            HomeItem.HomeItemType homeItemTypeParam) {
          // Throws NullPointerException for a null activity. build() has already rejected that
          // case.
          this.homeActivityProvider = InstanceFactory.create(homeActivityParam);
          this.launchModelProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesLaunchModelFactory(
              DaggerApplicationComponentRelease.this.vipSyncProvider,
              DaggerApplicationComponentRelease.this.authenticationManagerProvider,
              DaggerApplicationComponentRelease.this.sharedPreferencesFactoryProvider));
          this.homeAnalyticsProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesHomeAnalyticsFactory(
              DaggerApplicationComponentRelease.this.analyticsManagerProvider,
              DaggerApplicationComponentRelease.this.firebaseLoggerProvider));
          this.homeConfigProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesHomeConfigFactory(
              DaggerApplicationComponentRelease.this.appExperimentsProvider));
          // Allows null, so a missing saved item type reaches the home view model as null.
          this.homeItemTypeProvider = InstanceFactory.createNullable(homeItemTypeParam);
          this.homeViewModelProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesHomeViewModelFactory(
              homeAnalyticsProvider, homeConfigProvider, homeItemTypeProvider));
          this.viewModelFactoryProvider = new DaggerViewModelFactory_Factory<>(homeViewModelProvider);
          // Uses the activity component's FragmentActivity provider, not homeActivityProvider.
          this.viewModelProvider = new HomeActivityModule_ProvidesViewModelFactory(
              ActivityComponentImpl.this.activityProvider, viewModelFactoryProvider);
          this.launchViewProvider = new HomeActivityModule_ProvidesLaunchViewFactory(homeActivityProvider, viewModelProvider);
          this.launchLoggerProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesLaunchLoggerFactory(
              DaggerApplicationComponentRelease.this.analyticsManagerProvider,
              DaggerApplicationComponentRelease.this.regFlowLoggerProvider));
          // The presenter is cached and holds the same cached model, logger and launch view
          // provider that this component exposes.
          this.launchPresenterProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesLaunchPresenterFactory(
              homeActivityProvider, launchModelProvider, launchViewProvider, launchLoggerProvider,
              DaggerApplicationComponentRelease.this.authenticationManagerProvider,
              DaggerApplicationComponentRelease.this.taggedRouterProvider,
              DaggerApplicationComponentRelease.this.adjustLoggerProvider));
        }

        /**
         * Fills TaggedActivity fields first, then home-specific ones. The caspr adapter comes from
         * the enclosing local component.
         */
        @Override
        public void inject(HomeActivity target) {
          target.mCasprAdapter = ActivityLocalComponentImpl.this.casprAdapterProvider.get();
          target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          target.mPresenter = launchPresenterProvider.get();
          // Cached, so this is the same model instance that was passed into mPresenter above.
          target.mModel = launchModelProvider.get();
          // Called directly instead of through a provider. A null result is rejected just below.
          IStartupService service = CasprModule.provideStartupService(ActivityLocalComponentImpl.this.casprAdapterProvider.get());
          // Throws NullPointerException with this message if the startup service is null.
          Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
          target.mStartupService = service;
          target.mAuthService = ActivityLocalComponentImpl.this.authService();
          target.mProfileService = CasprModule_ProvideProfileServiceFactory.provideProfileService(ActivityLocalComponentImpl.this.casprAdapterProvider.get());
          target.mSettingsService = CasprModule_ProvideSettingsServiceFactory.provideSettingsService(ActivityLocalComponentImpl.this.casprAdapterProvider.get());
          // Uses a new factory each time. It wraps the cached homeViewModelProvider, so every
          // factory yields the same HomeViewModel instance for this component.
          HomeViewModel model = HomeActivityModule.providesViewModel(ActivityComponentImpl.this.activity,
              new DaggerViewModelFactory<>(homeViewModelProvider));
          // A null view model fails injection here instead of being stored.
          Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
          target.mHomeViewModel = model;
        }
      }
    }
  }
}
