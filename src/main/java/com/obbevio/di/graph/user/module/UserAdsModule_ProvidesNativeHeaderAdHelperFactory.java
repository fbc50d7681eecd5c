/*
 * Supplies a NativeAdFactory by resolving five providers and handing them to
 * UserAdsModule.providesNativeHeaderAdHelper on each get() call. Four dependencies are fetched
 * when get() runs. The MoPubNativeRequestFactory is instead passed as a Lazy, so it is built only
 * if the module code asks for it.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvidesNativeHeaderAdHelperFactory implements Factory<NativeAdFactory> {
  public final Provider<ActivityReference> activityReference;

  public final Provider<ExperimentsManager> experimentsManager;

  /**
   * Stored as a Provider and never resolved directly, because get() wraps it in DoubleCheck.lazy.
   * The first Lazy.get() creates the request factory, and later calls on that same Lazy reuse it.
   */
  public final Provider<MoPubNativeRequestFactory> moPubNativeRequestFactory;

  public final Provider<AdSwitches> adSwitches;

  public final Provider<AdIds> adIds;

  public UserAdsModule_ProvidesNativeHeaderAdHelperFactory(Provider<ActivityReference> activityReference, Provider<ExperimentsManager> experimentsManager, Provider<MoPubNativeRequestFactory> moPubNativeRequestFactory, Provider<AdSwitches> adSwitches, Provider<AdIds> adIds) {
    this.activityReference = activityReference;
    this.experimentsManager = experimentsManager;
    this.moPubNativeRequestFactory = moPubNativeRequestFactory;
    this.adSwitches = adSwitches;
    this.adIds = adIds;
  }

  @Override
  public NativeAdFactory get() {
    // Each get() creates a new Lazy wrapper, so the caching applies per call and not across calls.
    // A null return from the module method becomes a NullPointerException.
    return Preconditions.checkNotNull(UserAdsModule.providesNativeHeaderAdHelper(activityReference.get(), experimentsManager.get(), DoubleCheck.lazy(moPubNativeRequestFactory), adSwitches.get(), adIds.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
