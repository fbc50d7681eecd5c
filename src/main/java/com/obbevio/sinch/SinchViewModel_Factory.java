/*
 * Builds SinchViewModel instances for Dagger. Each get() pulls a Config and an ExperimentsManager
 * from their providers and passes both to a new view model. Every call therefore yields a new view
 * model, even when the providers hand back shared objects.
 */
package com.obbevio.sinch;

import com.sinch.verification.Config;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinchViewModel_Factory implements Factory<SinchViewModel> {
  public final Provider<Config> configProvider;

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public SinchViewModel_Factory(Provider<Config> configProvider,
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.configProvider = configProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public SinchViewModel get() {
    return new SinchViewModel(configProvider.get(), experimentsManagerProvider.get());
  }
}
