/*
 * Supplies TmgNextDateApi objects. A Retrofit from the provider given at construction is passed to
 * TmgApiModule.providesNextDateApi, and the result is checked for null.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesNextDateApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesNextDateApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesNextDateApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesNextDateApiFactory(retrofitProvider);
  }

  public static TmgNextDateApi providesNextDateApi(Retrofit retrofit) {
    TmgNextDateApi nextDateApi = TmgApiModule.providesNextDateApi(retrofit);
    // A null from the module method makes this check throw instead of being returned.
    Preconditions.checkNotNullFromProvides(nextDateApi);
    return nextDateApi;
  }

  @Override
  public TmgNextDateApi get() {
    // Each call queries the provider and runs the module method anew. The factory stores no
    // earlier instance.
    return providesNextDateApi(retrofitProvider.get());
  }
}
