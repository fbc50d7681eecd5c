package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.activity.MediaBucketActivity;
import com.obbevio.activity.MediaImagePreviewActivity;
import com.obbevio.activity.MediaImagesActivity;
import com.obbevio.activity.SelectCityActivity;
import com.obbevio.activity.SelectCountryActivity;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.activity.auth.AppleSignInActivity;
import com.obbevio.activity.auth.EmailSignupActivity;
import com.obbevio.activity.auth.FacebookAccountKitActivity;
import com.obbevio.activity.auth.FacebookLoginActivity;
import com.obbevio.activity.auth.GoogleSignInActivity;
import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.activity.auth.PhoneNumberSignupActivity;
import com.obbevio.activity.auth.ReactivationActivity;
import com.obbevio.activity.auth.ResetPasswordActivity;
import com.obbevio.activity.gdpr.EuDetectActivity;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.authentication.MobileRegistrationUtil;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.SignupRepo;
import com.obbevio.di.graph.activity.ActivityComponent;
import com.obbevio.di.graph.activity.ActivityLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.facebook.photos.FacebookPhotosActivity;
import com.obbevio.facebook.photos.FacebookPhotosPickerActivity;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.photos.PhotoPickerActivity;
import com.obbevio.photos.PhotoUploadActivity;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.sinch.SinchViewModel;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

import javax.inject.Provider;

/**
 * Holds the application-wide providers that the nested activity components read through
 * DaggerApplicationComponentRelease.this. Every provider field has to be assigned before any
 * inject method runs, because a null provider throws NullPointerException on the first get().
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {

  /**
   * Final, so the Application bound here stays the same for the life of the component.
   */
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * This field and googleClientIdProvider are both Provider<String>. The compiler cannot tell them
   * apart, so swapping the names at a use site still compiles and hands over the other string.
   */
  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public Provider<AppUpdateManager> appUpdateManagerProvider;

  public Provider<FacebookLogger> facebookLoggerProvider;

  public Provider<RegFlowLogger> regFlowLoggerProvider;

  public Provider<SignupRepo> signupRepoProvider;

  public Provider<CleverTapTracker> cleverTapTrackerProvider;

  public Provider<AdjustLogger> adjustLoggerProvider;

  /**
   * Only the GoogleSignInActivity injection below reads this, into mGoogleClientId.
   */
  public Provider<String> googleClientIdProvider;

  /**
   * Non-static inner class, so each instance belongs to one application component and reaches its
   * providers through the qualified outer this.
   */
  public final class ActivityComponentImpl implements ActivityComponent {
    public final FragmentActivity activity;

    /**
     * Typed FragmentActivity. The local component below declares its own activityProvider typed
     * Activity, which hides this one inside that class.
     */
    public Provider<FragmentActivity> activityProvider;

    /**
     * Inner class of ActivityComponentImpl, so it can only be created from an activity component
     * and shares that component's enclosing application component.
     */
    public final class ActivityLocalComponentImpl implements ActivityLocalComponent {
      /**
       * Hides ActivityComponentImpl.activityProvider. Inside this class, an unqualified
       * activityProvider means this Provider<Activity>.
       */
      public Provider<Activity> activityProvider;

      /**
       * Hides the application-level casprAdapterProvider. Every unqualified
       * casprAdapterProvider.get() in the inject methods reads this one. To reach the outer
       * binding, the name must be qualified with DaggerApplicationComponentRelease.this.
       */
      public Provider<CasprAdapter> casprAdapterProvider;

      public Provider<SinchViewModel> sinchViewModelProvider;

      /**
       * The overload is chosen by the compile-time type of the argument, so callers must pass the
       * concrete activity type. A reference typed only as a base activity matches none of these
       * methods. Each field gets its own get() call, and whether two calls return the same object
       * depends on the provider's scope, which this class does not decide.
       */
      @Override
      public void inject(EmailSignupActivity target) {
        // The assignments from mCasprAdapter through mGlobalPreferences are the common set that
        // every injection here gives, except the EuDetectActivity one. The assignments after that
        // set differ per activity type.
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        // The ActivityReference binding goes into the field named mAdActivity.
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // The base class field is hidden by a field of the same name in the subclass
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // authService() and photoUploadService() are called without a qualifier, so they resolve
        // to the nearest enclosing class that declares them.
        target.mAuthService = authService();
        target.mPhotoUploadService = photoUploadService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        // Sets the subclass's own mGlobalPreferences. The cast assignment above sets the
        // TaggedActivity field it hides. Both read globalPreferencesProvider, and dropping either
        // one leaves that field unset by this method.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // A static helper, so the outer component is passed in explicitly. A static method has no
        // enclosing instance to read providers from.
        target.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
        target.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        target.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        // Only the email signup injection sets mCleverTapTracker.
        target.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
      }

      @Override
      public void inject(EuDetectActivity target) {
        // mLoginRepo is filled from signupRepoProvider, and this class has no separate login
        // repository binding. This is the only injection here that skips the common activity
        // fields.
        target.mLoginRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
      }

      @Override
      public void inject(FacebookAccountKitActivity target) {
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
        // Fills the subclass field. The cast assignment just before mAuthService fills the
        // TaggedActivity field that this one hides, so both lines are needed.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
      }

      @Override
      public void inject(AppleSignInActivity target) {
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
        // Same pair as above: the cast line fills the base class field and this line fills the
        // subclass field.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
      }

      @Override
      public void inject(FacebookLoginActivity target) {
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
        // Same pair as above. FacebookLoginActivity also receives the AppsFlyer and Adjust
        // loggers, which the account kit and Apple sign-in injections do not set.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
        target.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        target.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
      }

      @Override
      public void inject(FacebookPhotosActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // Only one mGlobalPreferences assignment here, through the target's own static type. The
        // sign-in activities also assign through a TaggedActivity cast.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(FacebookPhotosPickerActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(GoogleSignInActivity target) {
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
        // Same pair of preference assignments as the other sign-in activities. Only this injection
        // adds mGoogleClientId at the end.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
        target.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        target.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        // Reads googleClientIdProvider, not stringProvider. Both are Provider<String>, so only the
        // name keeps them apart.
        target.mGoogleClientId = DaggerApplicationComponentRelease.this.googleClientIdProvider.get();
      }

      @Override
      public void inject(LoginActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // A new MobileRegistrationUtil is built on every LoginActivity injection instead of being
        // taken from a provider, so two injections never share one. Its experiments manager comes
        // from a separate get() call, not the one stored in mExperimentsManager above.
        target.mMobileRegistrationUtil = new MobileRegistrationUtil(DaggerApplicationComponentRelease.this.experimentsManagerProvider.get(),
            DaggerApplicationComponentRelease.this.contextProvider.get());
        target.mAuthService = authService();
        // Fills the subclass field. The cast assignment before mMobileRegistrationUtil fills the
        // hidden TaggedActivity field.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
      }

      @Override
      public void inject(MediaBucketActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(MediaImagePreviewActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(MediaImagesActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(PhoneNumberSignupActivity target) {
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
        // Like the email signup injection, this one receives both the photo upload service and the
        // shared preferences factory. It does not set the AppsFlyer, Adjust or CleverTap loggers.
        target.mPhotoUploadService = photoUploadService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        // Same pair as in the other signup injections: the cast line before mAuthService sets the
        // base class field, and this line sets the subclass field.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      }

      @Override
      public void inject(PhotoPickerActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // PhotoPickerActivity and PhotoUploadActivity get mPhotoUploadService after the common
        // fields, but no auth service.
        target.mPhotoUploadService = photoUploadService();
      }

      @Override
      public void inject(PhotoUploadActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mPhotoUploadService = photoUploadService();
      }

      @Override
      public void inject(ReactivationActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // ReactivationActivity gets mAuthService but none of the authentication manager, reg-flow
        // logger or signup repository that the sign-in activities receive.
        target.mAuthService = authService();
      }

      @Override
      public void inject(ResetPasswordActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // ResetPasswordActivity, like the media, city and country pickers, gets only the common
        // set with a single uncast mGlobalPreferences assignment.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(SelectCityActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(SelectCountryActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }
    }
  }
}
