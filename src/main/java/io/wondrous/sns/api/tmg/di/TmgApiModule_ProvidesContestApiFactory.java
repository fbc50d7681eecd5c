/*
 * Supplies TmgContestApi objects. The Retrofit from the stored provider goes to
 * TmgApiModule.providesContestApi, and the result is checked for null.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.contests.TmgContestApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesContestApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesContestApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesContestApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesContestApiFactory(retrofitProvider);
  }

  public static TmgContestApi providesContestApi(Retrofit retrofit) {
    TmgContestApi contestApi = TmgApiModule.providesContestApi(retrofit);
    // The check throws when the module method yields null, so callers never see a null contest
    // API.
    Preconditions.checkNotNullFromProvides(contestApi);
    return contestApi;
  }

  @Override
  public TmgContestApi get() {
    // The provider and the module method are both called again on each get(). Nothing is cached
    // here.
    return providesContestApi(retrofitProvider.get());
  }
}
