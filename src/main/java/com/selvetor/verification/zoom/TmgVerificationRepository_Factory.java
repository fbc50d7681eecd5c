/*
 * Builds TmgVerificationRepository for Dagger from a TmgVerificationApi provider and a
 * VerificationHostApi provider. DaggerZoomVerificationComponent wraps it in DoubleCheck, so within
 * one component the repository is created once.
 */
package com.selvetor.verification.zoom;

import com.selvetor.verification.api.VerificationHostApi;

import io.wondrous.sns.api.tmg.verification.TmgVerificationApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgVerificationRepository_Factory implements Factory<TmgVerificationRepository> {
  public final Provider<TmgVerificationApi> apiProvider;

  public final Provider<VerificationHostApi> hostApiProvider;

  public TmgVerificationRepository_Factory(Provider<TmgVerificationApi> apiProvider,
      Provider<VerificationHostApi> hostApiProvider) {
    this.apiProvider = apiProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public TmgVerificationRepository get() {
    // Each direct call constructs a fresh repository; the caching comes only from the DoubleCheck
    // wrapper.
    return new TmgVerificationRepository(apiProvider.get(), hostApiProvider.get());
  }
}
