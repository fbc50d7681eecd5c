package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import com.sinch.verification.Config;
import com.obbevio.activity.ActivityReference;
import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.ContactUsActivity;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.activity.auth.EmailRegistrationActivity;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.authentication.LaunchFragment;
import com.obbevio.authentication.MobileRegistrationUtil;
import com.obbevio.authentication.UserAuthenticator;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.SignupRepo;
import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.di.graph.activity.ActivityComponent;
import com.obbevio.di.graph.activity.ActivityLocalComponent;
import com.obbevio.di.graph.activity.ActivityLocalModule;
import com.obbevio.di.graph.activity.ActivityLocalModule_ActivityFactory;
import com.obbevio.di.graph.activity.ActivityLocalModule_ProvidesCasprAdapterFactory;
import com.obbevio.di.graph.activity.fragment.FragmentComponent;
import com.obbevio.di.graph.activity.fragment.FragmentLocalComponent;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.module.PreferenceModule;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.fragment.dialog.PhishedAccountDialog;
import com.obbevio.fragment.dialog.ProgressDialogFragment;
import com.obbevio.fragment.dialog.SignupOptionsDialog;
import com.obbevio.fragment.dialog.TextViewDialog;
import com.obbevio.fragment.dialog.UploadPrimaryPhotoDialog;
import com.obbevio.fragment.dialog.UserBlockedDialog;
import com.obbevio.home.HomeActivityComponent;
import com.obbevio.meetme.MeetmeOrientationPinchDialog;
import com.obbevio.meetme.game.buttons.superlike.onboarding.MeetmeSuperLikeOnboardingFragment;
import com.obbevio.meetme.game.buttons.superlike.onboarding.MeetmeSuperLikeUndoOnboardingFragment;
import com.obbevio.meetme.game.buttons.undo.MeetmeUndoOnboardingFragment;
import com.obbevio.meetme.game.dialog.MeetmeMatchMessageDialog;
import com.obbevio.meetme.game.dialog.MeetmeMessageDialog;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.global.GlobalLastUserEmailPref;
import com.obbevio.profile.profile_simple.ProfileDetailsEditDialog;
import com.obbevio.report.ReportRedirectDialog;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.sinch.PhoneRegistrationEnterCodeFragment;
import com.obbevio.sinch.PhoneRegistrationEnterNumberFragment;
import com.obbevio.sinch.SinchViewModel;
import com.obbevio.sinch.SinchViewModel_Factory;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;
import com.obbevio.util.sync.VipSync;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Application-level graph. The nested activity, fragment and local components read the
 * application-wide providers through DaggerApplicationComponentRelease.this. Only the CasprAdapter
 * and SinchViewModel providers are redeclared at the local levels.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<AppUpdateManager> appUpdateManagerProvider;

  public Provider<FacebookLogger> facebookLoggerProvider;

  public Provider<RegFlowLogger> regFlowLoggerProvider;

  public Provider<UserAuthenticator> userAuthenticator;

  public Provider<SignupRepo> signupRepoProvider;

  public Provider<CleverTapTracker> cleverTapTrackerProvider;

  public Provider<AdjustLogger> adjustLoggerProvider;

  public Provider<Config> configProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<AppExperiments> appExperimentsProvider;

  /**
   * Component bound to one FragmentActivity. Its local components are inner classes, so each one
   * is tied to this activity instance.
   */
  public final class ActivityComponentImpl implements ActivityComponent {
    public final FragmentActivity activity;

    public Provider<FragmentActivity> activityProvider;

    public final class FragmentComponentImpl implements FragmentComponent {
      public final androidx.fragment.app.Fragment fragment;

      public Provider<androidx.fragment.app.Fragment> fragmentProvider;

      /**
       * Injects fragments and dialogs. Every inject method sets mCasprAdapter from this class's
       * own provider, and the remaining dependencies from the application graph.
       */
      public final class FragmentLocalComponentImpl implements FragmentLocalComponent {
        public Provider<CasprAdapter> casprAdapterProvider;

        public Provider<SinchViewModel> sinchViewModelProvider;

        @Override
        public void inject(LaunchFragment fragment) {
          // Unqualified casprAdapterProvider resolves to this class's own field, which shadows the
          // application-level field of the same name. The other dependencies are reached through
          // DaggerApplicationComponentRelease.this, so they come from the application graph.
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          // The image loader is obtained through a static helper that takes the application
          // component explicitly, because it is called from inside nested inner classes.
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          // The tracer comes straight from the static factory method on each injection, not
          // through a stored provider.
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          fragment.mEndpoint = DaggerApplicationComponentRelease.this.endpointProvider.get();
          fragment.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        }

        @Override
        public void inject(MeetmeMatchMessageDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          dialog.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        }

        @Override
        public void inject(MeetmeOrientationPinchDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(MessageDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(PhishedAccountDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(PhoneRegistrationEnterCodeFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // The factory receives the provider itself, not a view model instance. A SinchViewModel
          // is only created when the factory is asked for one.
          Provider viewModelProvider = this.sinchViewModelProvider;
          fragment.daggerViewModelFactory = new DaggerViewModelFactory<>(viewModelProvider);
        }

        @Override
        public void inject(PhoneRegistrationEnterNumberFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          Provider viewModelProvider = this.sinchViewModelProvider;
          fragment.daggerViewModelFactory = new DaggerViewModelFactory<>(viewModelProvider);
        }

        @Override
        public void inject(ProfileDetailsEditDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          // The profile service is built from a fresh get() on the same provider that filled
          // mCasprAdapter. It does not reuse the field.
          dialog.mProfileService = CasprModule_ProvideProfileServiceFactory.provideProfileService(casprAdapterProvider.get());
          dialog.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        }

        @Override
        public void inject(ProgressDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(ReportRedirectDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(SignupOptionsDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          // A new MobileRegistrationUtil is constructed on every injection. It takes the
          // experiments manager from the same provider as mExperimentsManager above.
          dialog.mMobileRegistrationUtil = new MobileRegistrationUtil(DaggerApplicationComponentRelease.this.experimentsManagerProvider.get(),
              DaggerApplicationComponentRelease.this.contextProvider.get());
        }

        @Override
        public void inject(TextViewDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(UploadPrimaryPhotoDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(UserBlockedDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(MeetmeSuperLikeOnboardingFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
        }

        @Override
        public void inject(MeetmeSuperLikeUndoOnboardingFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
        }

        @Override
        public void inject(MeetmeMessageDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          dialog.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        }

        @Override
        public void inject(MeetmeUndoOnboardingFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
        }
      }

      public final class FragmentLocalComponentBuilder implements FragmentLocalComponent.Builder {
        FragmentLocalComponentBuilder() {
        }

        /**
         * No inputs are required, so every call returns a new, independent
         * FragmentLocalComponentImpl.
         */
        @Override
        public FragmentLocalComponent build() {
          return new FragmentLocalComponentImpl();
        }
      }
    }

    public final class FragmentComponentBuilder implements FragmentComponent.Builder {
      public androidx.fragment.app.Fragment fragment;

      FragmentComponentBuilder() {
      }

      @Override
      public FragmentComponent build() {
        // build() fails with an IllegalStateException when fragment(...) was never called. A null
        // argument is already rejected by the setter, so only the unset case reaches this check.
        Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
        return new FragmentComponentImpl(fragment);
      }

      @Override
      public FragmentComponent.Builder fragment(androidx.fragment.app.Fragment fragment) {
        // Null is refused when it is set, so a builder never holds an explicit null fragment.
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = fragment;
        return this;
      }
    }

    /**
     * Injects activities. Its CasprAdapter is created from this activity and the application
     * executor, then cached for the life of this component.
     */
    public final class ActivityLocalComponentImpl implements ActivityLocalComponent {
      public Provider<Activity> activityProvider;

      public Provider<CasprAdapter> casprAdapterProvider;

      public Provider<SinchViewModel> sinchViewModelProvider;

      /**
       * Order matters here: the activity factory is built first because the CasprAdapter factory
       * takes it as input. DoubleCheck caches the adapter, so each ActivityLocalComponentImpl
       * hands out one CasprAdapter to everything it injects. The SinchViewModel factory is not
       * wrapped, so each get() creates a new view model.
       */
      ActivityLocalComponentImpl() {
        // This reads the enclosing component's activityProvider once, at construction. A later
        // reassignment of that field is not seen by this component, and it must already be set
        // when this constructor runs.
        Provider<FragmentActivity> fragmentActivityProvider = ActivityComponentImpl.this.activityProvider;
        ActivityLocalModule_ActivityFactory activityFactory = new ActivityLocalModule_ActivityFactory(fragmentActivityProvider);
        this.activityProvider = activityFactory;
        Provider<Executor> executorProvider = DaggerApplicationComponentRelease.this.executorProvider;
        this.casprAdapterProvider = DoubleCheck.provider(new ActivityLocalModule_ProvidesCasprAdapterFactory(activityFactory, executorProvider));
        DaggerApplicationComponentRelease release = DaggerApplicationComponentRelease.this;
        Provider<Config> configProvider = release.configProvider;
        Provider<ExperimentsManager> experimentsManagerProvider = release.experimentsManagerProvider;
        sinchViewModelProvider = new SinchViewModel_Factory(configProvider, experimentsManagerProvider);
      }

      /**
       * Each call builds the auth service from the adapter cached by this component.
       */
      public final IAuthService authService() {
        return CasprModule_ProvideAuthServiceFactory.provideAuthService(casprAdapterProvider.get());
      }

      @Override
      public Activity activity() {
        // This calls the module method directly on the held FragmentActivity instead of going
        // through activityProvider. A null result fails here with a NullPointerException rather
        // than reaching the caller.
        Activity activity = ActivityLocalModule.activity(ActivityComponentImpl.this.activity);
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
      }

      /**
       * Each call builds the upload service from the adapter cached by this component.
       */
      public final IPhotoUploadService photoUploadService() {
        return CasprModule_ProvidePhotoUploadServiceFactory.providePhotoUploadService(casprAdapterProvider.get());
      }

      @Override
      public HomeActivityComponent.Builder homeActivityComponentBuilder() {
        // Each call returns a new builder; none is shared between callers.
        return new HomeActivityComponentBuilder();
      }

      @Override
      public void inject(AuthenticationActivity activity) {
        // The same adapter instance is injected into every activity that goes through this
        // component.
        activity.mCasprAdapter = casprAdapterProvider.get();
        activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        activity.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        // The last-user-email preference is derived from the global preferences. A null result
        // throws a NullPointerException, so mLastUserEmail is never left null by this method.
        GlobalLastUserEmailPref pref = PreferenceModule.globalLastUserEmailPref(DaggerApplicationComponentRelease.this.globalPreferencesProvider.get());
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
        activity.mLastUserEmail = pref;
        activity.mUserAuthenticator = DaggerApplicationComponentRelease.this.userAuthenticator.get();
        // The experiments service is built on this component's cached CasprAdapter. A null result
        // stops injection here, so the fields assigned after this point stay unset.
        IExperimentsService service = CasprModule.provideExperimentsService(casprAdapterProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        activity.mExperimentsService = service;
        activity.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        // The field is named mLoginRepo but receives the SignupRepo instance.
        activity.mLoginRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
        activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
      }

      @Override
      public void inject(ContactUsActivity activity) {
        activity.mCasprAdapter = casprAdapterProvider.get();
        activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // The API object comes from a static helper on the application component, not from a
        // stored provider.
        activity.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      }

      @Override
      public void inject(EmailRegistrationActivity activity) {
        activity.mCasprAdapter = casprAdapterProvider.get();
        activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // EmailRegistrationActivity hides TaggedActivity's field with its own; both are set.
        ((TaggedActivity) activity).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // authService() and photoUploadService() each call casprAdapterProvider.get() again.
        // Because that provider is a DoubleCheck, both services are built on the same adapter
        // already stored in mCasprAdapter.
        activity.mAuthService = authService();
        activity.mPhotoUploadService = photoUploadService();
        activity.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        activity.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        activity.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
        activity.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        activity.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
      }
    }
  }
}
