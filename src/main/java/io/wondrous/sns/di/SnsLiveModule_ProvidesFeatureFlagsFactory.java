/*
 * Dagger factory whose input and output are both SnsFeatures. The instance from the held provider
 * goes through SnsLiveModule.provideSnsFeatures, and that method's return value is what this
 * binding exposes.
 */
package io.wondrous.sns.di;

import com.selvetor.sns.features.SnsFeatures;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesFeatureFlagsFactory implements Factory<SnsFeatures> {
  public final Provider<SnsFeatures> featuresProvider;

  public SnsLiveModule_ProvidesFeatureFlagsFactory(Provider<SnsFeatures> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SnsFeatures get() {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNull(SnsLiveModule.provideSnsFeatures(featuresProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
