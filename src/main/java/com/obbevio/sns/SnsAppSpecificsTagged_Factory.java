/*
 * Dagger factory that builds SnsAppSpecificsTagged from nineteen injected providers. The
 * constructor only stores the providers, and nothing is resolved until get() is called. Each get()
 * asks fifteen providers for a value right away. It wraps the other four (rewarded video and the
 * three reward providers) in Lazy handles, then passes all nineteen to a fresh
 * SnsAppSpecificsTagged in the constructor's parameter order. Whether callers share one instance
 * is decided by the component that wraps this factory, not here.
 */
package com.obbevio.sns;

import android.content.Context;

import com.obbevio.api.v1.ProfileApi;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.sns.economy.SnsCurrencyEconomy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import io.wondrous.sns.rewards.theoremreach.TheoremReachRewardProvider;
import io.wondrous.sns.tracking.AppDefinition;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SnsAppSpecificsTagged_Factory implements Factory<SnsAppSpecificsTagged> {
  public final Provider<Context> contextProvider;

  public final Provider<AppDefinition> appDefinitionProvider;

  public final Provider<SnsEconomyManager> economyManagerProvider;

  public final Provider<StreamExperiments> experimentsProvider;

  public final Provider<HeartbeatConfig> heartbeatConfigProvider;

  public final Provider<IReportService> reportServiceProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Yields a client builder, not a finished client, so each get() hands over whatever builder this
   * provider returns.
   */
  public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public final Provider<IMessagesService> messagesServiceProvider;

  public final Provider<IMessagesLocalService> messagesLocalServiceProvider;

  public final Provider<SnsCurrencyEconomy> currencyEconomyProvider;

  public final Provider<ProfileApi> profileApiProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * One of four providers that get() never calls directly; it is wrapped with DoubleCheck.lazy
   * instead.
   */
  public final Provider<RewardedVideo> rewardedVideoProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Like the two fields below, this is consumed only through a Lazy handle, so building
   * SnsAppSpecificsTagged creates no reward provider.
   */
  public final Provider<FyberRewardProvider> fyberRewardProvider;

  public final Provider<IronsourceRewardProvider> ironsourceRewardProvider;

  public final Provider<TheoremReachRewardProvider> theoremReachRewardProvider;

  public final Provider<OverlayConfig> overlayConfigProvider;

  /**
   * Stores each provider as given without calling it, so building the factory creates none of the
   * dependencies, and a null argument only fails once get() runs.
   */
  public SnsAppSpecificsTagged_Factory(
      Provider<Context> contextProvider,
      Provider<AppDefinition> appDefinitionProvider,
      Provider<SnsEconomyManager> economyManagerProvider,
      Provider<StreamExperiments> experimentsProvider,
      Provider<HeartbeatConfig> heartbeatConfigProvider,
      Provider<IReportService> reportServiceProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<IMessagesService> messagesServiceProvider,
      Provider<IMessagesLocalService> messagesLocalServiceProvider,
      Provider<SnsCurrencyEconomy> currencyEconomyProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RewardedVideo> rewardedVideoProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FyberRewardProvider> fyberRewardProvider,
      Provider<IronsourceRewardProvider> ironsourceRewardProvider,
      Provider<TheoremReachRewardProvider> theoremReachRewardProvider,
      Provider<OverlayConfig> overlayConfigProvider) {
    this.contextProvider = contextProvider;
    this.appDefinitionProvider = appDefinitionProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.experimentsProvider = experimentsProvider;
    this.heartbeatConfigProvider = heartbeatConfigProvider;
    this.reportServiceProvider = reportServiceProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.messagesServiceProvider = messagesServiceProvider;
    this.messagesLocalServiceProvider = messagesLocalServiceProvider;
    this.currencyEconomyProvider = currencyEconomyProvider;
    this.profileApiProvider = profileApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.rewardedVideoProvider = rewardedVideoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.fyberRewardProvider = fyberRewardProvider;
    this.ironsourceRewardProvider = ironsourceRewardProvider;
    this.theoremReachRewardProvider = theoremReachRewardProvider;
    this.overlayConfigProvider = overlayConfigProvider;
  }

  /**
   * Builds a new SnsAppSpecificsTagged on every call. Java evaluates the arguments left to right,
   * so if a provider throws, construction stops before the later providers are asked.
   * DoubleCheck.lazy turns each of the four wrapped providers into a Lazy that calls the provider
   * on its first get() and then returns the same value. Those objects are therefore created at
   * most once per SnsAppSpecificsTagged, and only if it asks for them.
   */
  @Override
  public SnsAppSpecificsTagged get() {
    return new SnsAppSpecificsTagged(contextProvider.get(), appDefinitionProvider.get(), economyManagerProvider.get(), experimentsProvider.get(), heartbeatConfigProvider.get(), reportServiceProvider.get(), authenticationManagerProvider.get(), okHttpClientBuilderProvider.get(), messagesServiceProvider.get(), messagesLocalServiceProvider.get(), currencyEconomyProvider.get(), profileApiProvider.get(), profileRepositoryProvider.get(), DoubleCheck.lazy(rewardedVideoProvider), userPreferencesProvider.get(), DoubleCheck.lazy(fyberRewardProvider), DoubleCheck.lazy(ironsourceRewardProvider), DoubleCheck.lazy(theoremReachRewardProvider), overlayConfigProvider.get());
  }
}
