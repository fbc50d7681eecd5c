/*
 * Fills the fields of a FyberRewardsActivity from providers. injectMembers calls get once on each
 * provider. It passes the eight base-class dependencies through the shared TaggedActivity setters
 * first, then this class's own setters assign the store service and authentication manager. Every
 * provider field must be assigned before injectMembers runs, or it throws at the first null
 * provider.
 */
package com.obbevio.sns.video_rewards;

import com.obbevio.activity.ActivityReference;
import com.obbevio.activity.TaggedActivity_MembersInjector;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FyberRewardsActivity_MembersInjector implements MembersInjector<FyberRewardsActivity> {
  public Provider<CasprAdapter> casprAdapter;

  public Provider<ExperimentsManager> experimentsManager;

  public Provider<AnalyticsManager> analyticsManager;

  public Provider<AppUpdateManager> appUpdateManager;

  public Provider<NetworkManager> networkManager;

  public Provider<TaggedImageLoader> imageLoader;

  public Provider<ActivityReference> activityReference;

  public Provider<FacebookLogger> facebookLogger;

  public Provider<IStoreService> storeService;

  public Provider<AuthenticationManager> authManager;

  @Override
  public void injectMembers(FyberRewardsActivity instance) {
    // Base-class fields are set first, in the same order as the provider fields are declared.
    TaggedActivity_MembersInjector.injectCasprAdapter(instance, casprAdapter.get());
    TaggedActivity_MembersInjector.injectExperimentsManager(instance, experimentsManager.get());
    TaggedActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManager.get());
    TaggedActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManager.get());
    TaggedActivity_MembersInjector.injectNetworkManager(instance, networkManager.get());
    TaggedActivity_MembersInjector.injectImageLoader(instance, imageLoader.get());
    TaggedActivity_MembersInjector.injectActivityReference(instance, activityReference.get());
    TaggedActivity_MembersInjector.injectFacebookLogger(instance, facebookLogger.get());
    // These two static setters write the activity's fields directly, so those fields must not be
    // private.
    FyberRewardsActivity_MembersInjector.injectStoreService(instance, storeService.get());
    FyberRewardsActivity_MembersInjector.injectAuthManager(instance, authManager.get());
  }

  /**
   * A plain assignment with no null check; a null service is stored as is.
   */
  public static void injectStoreService(FyberRewardsActivity instance,
      IStoreService mStoreService) {
    instance.mStoreService = mStoreService;
  }

  public static void injectAuthManager(FyberRewardsActivity instance,
      AuthenticationManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }
}
