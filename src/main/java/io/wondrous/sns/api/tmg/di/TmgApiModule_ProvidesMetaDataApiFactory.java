/*
 * Supplies TmgInternalMetadataApi objects by passing the Retrofit from the stored provider to
 * TmgApiModule.providesMetaDataApi. The result is checked for null before it is returned.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.metadata.TmgInternalMetadataApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesMetaDataApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesMetaDataApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesMetaDataApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesMetaDataApiFactory(retrofitProvider);
  }

  public static TmgInternalMetadataApi providesMetaDataApi(Retrofit retrofit) {
    TmgInternalMetadataApi tmgInternalMetadataApi = TmgApiModule.providesMetaDataApi(retrofit);
    // If the module method returns null, this check throws instead of letting the null reach
    // injected code.
    Preconditions.checkNotNullFromProvides(tmgInternalMetadataApi);
    return tmgInternalMetadataApi;
  }

  @Override
  public TmgInternalMetadataApi get() {
    // Every get() asks the provider for a Retrofit and calls the module method again. No metadata
    // API is cached here.
    return providesMetaDataApi(retrofitProvider.get());
  }
}
