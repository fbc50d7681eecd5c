/*
 * Returns an RxXmpp made by UserDataModule.provideRxXmpp from the AuthenticationManager that the
 * single provider supplies when get() runs.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.live.xmpp.RxXmpp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideRxXmppFactory implements Factory<RxXmpp> {
  public final Provider<AuthenticationManager> authenticationManager;

  public UserDataModule_ProvideRxXmppFactory(Provider<AuthenticationManager> authenticationManager) {
    this.authenticationManager = authenticationManager;
  }

  @Override
  public RxXmpp get() {
    // A null RxXmpp fails with NullPointerException.
    return Preconditions.checkNotNull(UserDataModule.provideRxXmpp(authenticationManager.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
