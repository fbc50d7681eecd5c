/*
 * Supplies TmgChallengesApi for injection. get resolves Retrofit through the provider, then the
 * static providesTmgChallengesApi forwards it to the module and checks that the result is not null
 * before returning it.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesTmgChallengesApiFactory implements Factory<TmgChallengesApi> {
  public final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesTmgChallengesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TmgChallengesApi get() {
    // Resolving Retrofit at call time lets the factory be built before the Retrofit instance
    // exists.
    return providesTmgChallengesApi(retrofitProvider.get());
  }

  public static TmgApiModule_ProvidesTmgChallengesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesTmgChallengesApiFactory(retrofitProvider);
  }

  public static TmgChallengesApi providesTmgChallengesApi(Retrofit retrofit) {
    TmgChallengesApi instance = TmgApiModule.providesTmgChallengesApi(retrofit);
    // Fails fast with this message when the module method returns null.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
