/*
 * Supplies SnsLive instances to the dependency graph by reading each of the eight inputs from its
 * provider and passing them to UserSnsModule.providesSnsLive. The factory keeps no instance, so
 * each get() runs the module method again and builds a new SnsLive with its own component.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.sns.features.SnsFeatures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsLive;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.parse.di.ParseDataComponent;
import io.wondrous.sns.di.VerificationComponent;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesSnsLiveFactory implements Factory<SnsLive> {
  /**
   * Each provider feeds the module parameter of the same name and is read only inside get(), so an
   * input is not created until a SnsLive is asked for.
   */
  public final Provider<Context> contextProvider;
  public final Provider<SnsTracker> trackerProvider;
  public final Provider<SnsAppSpecificsTagged> appSpecificsProvider;
  public final Provider<SnsImageLoader> imageLoaderProvider;
  public final Provider<SnsDataComponent> dataComponentProvider;
  public final Provider<SnsFeatures> featuresProvider;
  public final Provider<VerificationComponent> verificationComponentProvider;
  public final Provider<ParseDataComponent> parseDataComponentProvider;

  /**
   * Only stores the providers; calling none of them here means building the factory creates none
   * of the inputs.
   */
  public UserSnsModule_ProvidesSnsLiveFactory(Provider<Context> contextProvider, Provider<SnsTracker> trackerProvider, Provider<SnsAppSpecificsTagged> appSpecificsProvider, Provider<SnsImageLoader> imageLoaderProvider, Provider<SnsDataComponent> dataComponentProvider, Provider<SnsFeatures> featuresProvider, Provider<VerificationComponent> verificationComponentProvider, Provider<ParseDataComponent> parseDataComponentProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.appSpecificsProvider = appSpecificsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataComponentProvider = dataComponentProvider;
    this.featuresProvider = featuresProvider;
    this.verificationComponentProvider = verificationComponentProvider;
    this.parseDataComponentProvider = parseDataComponentProvider;
  }

  @Override
  public SnsLive get() {
    // Providers are read left to right in the module method's parameter order, from context to the
    // Parse data component. All are resolved before providesSnsLive runs, which then writes the
    // Parse repositories into the built component. A null result makes checkNotNull throw a
    // NullPointerException carrying the message below, instead of handing null to dependents.
    return Preconditions.checkNotNull(UserSnsModule.providesSnsLive(contextProvider.get(), trackerProvider.get(), appSpecificsProvider.get(), imageLoaderProvider.get(), dataComponentProvider.get(), featuresProvider.get(), verificationComponentProvider.get(), parseDataComponentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
