/*
 * Builds the VerificationHostApi by taking an IAuthService from the injected provider and passing
 * it to the static UserSnsModule.providesVerificationHostApi, once per get() call.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.service.interfaces.IAuthService;
import com.selvetor.verification.api.VerificationHostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSnsModule_ProvidesVerificationHostApiFactory implements Factory<VerificationHostApi> {
  public final Provider<IAuthService> authServiceProvider;

  public UserSnsModule_ProvidesVerificationHostApiFactory(
      Provider<IAuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public VerificationHostApi get() {
    // The auth service is looked up again each time. If the module method returns null,
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(UserSnsModule.providesVerificationHostApi(authServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
