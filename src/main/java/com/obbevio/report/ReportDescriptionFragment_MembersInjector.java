/*
 * Fills every injectable field of a ReportDescriptionFragment from a set of Provider fields.
 * injectMembers first sets the fields of the fragment's ancestors through static helpers of
 * TaggedFragment_MembersInjector and TaggedAuthFragment_MembersInjector. It then sets the
 * fragment's own reportService through setReportService. Each provider's get() is called once per
 * injectMembers call, so whether the fragment receives a shared or a fresh object depends on how
 * that provider was bound. Every provider field must be assigned before injectMembers runs,
 * because a null one throws NullPointerException at its get() call and leaves the fields after it
 * unset.
 */
package com.obbevio.report;

import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.TaggedAuthFragment_MembersInjector;
import com.obbevio.fragment.TaggedFragment_MembersInjector;
import com.obbevio.gcm.GcmManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserAlertForceRefreshTimestampPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.interfaces.IAlertsService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.sync.VipSync;
import com.obbevio.util.trace.Tracer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDescriptionFragment_MembersInjector
  implements MembersInjector<ReportDescriptionFragment> {
   /**
    * One provider for each injected field across the fragment's class hierarchy. Declaration order
    * here has no effect; only the call order in injectMembers matters.
    */
   public Provider<NetworkManager> networkManagerProvider;
   public Provider<ExperimentsManager> experimentsManagerProvider;
   public Provider<AuthenticationManager> authenticationManagerProvider;
   public Provider<AnalyticsManager> analyticsManagerProvider;
   public Provider<String> userIdProvider;
   public Provider<CasprAdapter> casprAdapterProvider;
   public Provider<AdIds> adIdsProvider;
   public Provider<AdSwitchesInt> adSwitchesIntProvider;
   public Provider<AdSwitches> adSwitchesProvider;
   public Provider<ActivityReference> activityReferenceProvider;
   public Provider<VipSync> vipSyncProvider;
   public Provider<NativeAdFactory> nativeAdFactoryProvider;
   public Provider<ContractFacade> contractFacadeProvider;
   public Provider<AlertsRepository> alertsRepositoryProvider;
   public Provider<UserAlertForceRefreshTimestampPref> userAlertForceRefreshTimestampPrefProvider;
   public Provider<IAlertsService> alertsSerivceProvider;
   public Provider<TaggedImageLoader> taggedImageLoaderProvider;
   public Provider<RxScheduler> rxSchedulerProvider;
   public Provider<GcmManager> gcmManagerProvider;
   public Provider<Tracer> tracerProvider;
   public Provider<UserPreferences> userPreferencesProvider;
   public Provider<IReportService> reportServiceProvider;

  @Override
  public void injectMembers(ReportDescriptionFragment instance) {
    // TaggedFragment fields come first, then TaggedAuthFragment fields, then the subclass's own.
    // If a provider throws partway, only the fields after it stay unset.
    TaggedFragment_MembersInjector.injectCasprAdapter(instance, casprAdapterProvider.get());
    TaggedFragment_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    TaggedFragment_MembersInjector.injectExperimentsManager(instance, experimentsManagerProvider.get());
    TaggedFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TaggedFragment_MembersInjector.injectVipSync(instance, vipSyncProvider.get());
    TaggedFragment_MembersInjector.injectTaggedImageLoader(instance, taggedImageLoaderProvider.get());
    TaggedFragment_MembersInjector.injectRxScheduler(instance, rxSchedulerProvider.get());
    TaggedFragment_MembersInjector.injectTracer(instance, tracerProvider.get());
    TaggedAuthFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    TaggedAuthFragment_MembersInjector.injectAlertsService(instance, alertsSerivceProvider.get());
    TaggedAuthFragment_MembersInjector.injectUserAlertForceRefreshTimestampPref(instance, userAlertForceRefreshTimestampPrefProvider.get());
    TaggedAuthFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    TaggedAuthFragment_MembersInjector.injectAlertsRepository(instance, alertsRepositoryProvider.get());
    TaggedAuthFragment_MembersInjector.injectContractFacade(instance, contractFacadeProvider.get());
    TaggedAuthFragment_MembersInjector.injectUserId(instance, userIdProvider.get());
    TaggedAuthFragment_MembersInjector.injectAdIds(instance, adIdsProvider.get());
    TaggedAuthFragment_MembersInjector.injectAdSwitches(instance, adSwitchesProvider.get());
    TaggedAuthFragment_MembersInjector.injectAdSwitchesInt(instance, adSwitchesIntProvider.get());
    TaggedAuthFragment_MembersInjector.injectActivityReference(instance, activityReferenceProvider.get());
    TaggedAuthFragment_MembersInjector.injectNativeAdFactory(instance, nativeAdFactoryProvider.get());
    TaggedAuthFragment_MembersInjector.injectGcmManager(instance, gcmManagerProvider.get());
    // The fragment's own dependency is set last; it is the service that submitReport calls.
    setReportService(instance, reportServiceProvider.get());
  }

  /**
   * Static, so the assignment can be made on an existing fragment without an injector instance. It
   * writes straight to the public field and stores whatever value it is given, null included.
   */
  public static void setReportService(ReportDescriptionFragment instance, IReportService reportService) {
    instance.reportService = reportService;
  }
}
