/*
 * Fills the injected fields of an EmailRegistrationActivity from sixteen providers. Each provider
 * sits in a public field with no constructor to set it, so whoever builds this injector must
 * assign every field before injectMembers runs. A field left null fails with a
 * NullPointerException when its get() is reached. injectMembers takes one value from each provider
 * per call and passes it to a static helper of the TaggedActivity, SignupFormActivity or
 * EmailSignupActivity injector, grouped in that order.
 */
package com.obbevio.activity.auth;

import com.obbevio.activity.ActivityReference;
import com.obbevio.activity.TaggedActivity_MembersInjector;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailRegistrationActivity_MembersInjector implements MembersInjector<EmailRegistrationActivity> {
  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<AppUpdateManager> appUpdateManagerProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<TaggedImageLoader> imageLoaderProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<FacebookLogger> facebookLoggerProvider;

  public Provider<IAuthService> authServiceProvider;

  public Provider<IPhotoUploadService> photoUploadServiceProvider;

  public Provider<RegFlowLogger> regFlowLoggerProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public Provider<AdjustLogger> adjustLoggerProvider;

  /**
   * Requests each value once per call. Calling it again on the same activity asks every provider
   * anew and overwrites the fields; whether the values are then the same objects depends on each
   * provider.
   */
  @Override
  public void injectMembers(EmailRegistrationActivity instance) {
    // Members handled by the TaggedActivity injector come first. If a provider's get() throws,
    // every field later in this list stays unset.
    TaggedActivity_MembersInjector.injectCasprAdapter(instance, casprAdapterProvider.get());
    TaggedActivity_MembersInjector.injectExperimentsManager(instance, experimentsManagerProvider.get());
    TaggedActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TaggedActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    TaggedActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    TaggedActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TaggedActivity_MembersInjector.injectActivityReference(instance, activityReferenceProvider.get());
    TaggedActivity_MembersInjector.injectFacebookLogger(instance, facebookLoggerProvider.get());
    // Sign-up form members: the auth and photo upload services, the registration flow logger and
    // the authentication manager.
    SignupFormActivity_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    SignupFormActivity_MembersInjector.injectPhotoUploadService(instance, photoUploadServiceProvider.get());
    SignupFormActivity_MembersInjector.injectRegFlowLogger(instance, regFlowLoggerProvider.get());
    SignupFormActivity_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    // Last come the preferences and the AppsFlyer and Adjust loggers, set through the
    // EmailSignupActivity injector.
    EmailSignupActivity_MembersInjector.injectSharedPreferencesFactory(instance, sharedPreferencesFactoryProvider.get());
    EmailSignupActivity_MembersInjector.injectGlobalPreferences(instance, globalPreferencesProvider.get());
    EmailSignupActivity_MembersInjector.injectAppsFlyerLogger(instance, appsFlyerLoggerProvider.get());
    EmailSignupActivity_MembersInjector.injectAdjustLogger(instance, adjustLoggerProvider.get());
  }
}
