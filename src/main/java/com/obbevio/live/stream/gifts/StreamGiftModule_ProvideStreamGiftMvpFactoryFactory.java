/*
 * Dagger factory for the gift presenter factory. Each get call reads the four dependencies from
 * their providers, passes them to the module's static provides method, and rejects a null result.
 */
package com.obbevio.live.stream.gifts;

import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.rx.RxScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamGiftModule_ProvideStreamGiftMvpFactoryFactory implements Factory {
  public final Provider<StreamsRepo> streamsRepoProvider;
  public final Provider<UsersRepo> usersRepoProvider;
  public final Provider<RxScheduler> schedulerProvider;
  public final Provider<StreamExperiments> experimentsProvider;

  public StreamGiftModule_ProvideStreamGiftMvpFactoryFactory(final Provider<StreamsRepo> streamsRepoProvider, final Provider<UsersRepo> usersRepoProvider, final Provider<RxScheduler> schedulerProvider, final Provider<StreamExperiments> experimentsProvider) {
    this.streamsRepoProvider = streamsRepoProvider;
    this.usersRepoProvider = usersRepoProvider;
    this.schedulerProvider = schedulerProvider;
    this.experimentsProvider = experimentsProvider;
  }

  @Override
  public Object get() {
    // The providers are read on every get, so any reuse of instances depends on how those
    // providers are scoped.
    StreamGiftMvp.Presenter.Factory result = StreamGiftModule.createPresenterFactory(streamsRepoProvider.get(), usersRepoProvider.get(), schedulerProvider.get(), experimentsProvider.get());
    // A null result from the module throws NullPointerException with this message instead of being
    // injected.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
