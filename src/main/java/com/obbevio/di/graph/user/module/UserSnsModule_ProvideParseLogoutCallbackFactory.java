/*
 * Supplies an AppLogoutManager.LogoutCallback by taking an SnsParseApi from its provider and
 * handing it to UserSnsModule.provideParseLogoutCallback; each get() builds the callback anew
 * because this factory stores nothing.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.authentication.AppLogoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.parse.SnsParseApi;

import javax.inject.Provider;

public final class UserSnsModule_ProvideParseLogoutCallbackFactory implements Factory<AppLogoutManager.LogoutCallback> {
  /**
   * Only dependency; read once per get() and passed straight to the module method.
   */
  public final Provider<SnsParseApi> snsParseApiProvider;

  public UserSnsModule_ProvideParseLogoutCallbackFactory(
      Provider<SnsParseApi> snsParseApiProvider) {
    this.snsParseApiProvider = snsParseApiProvider;
  }

  @Override
  public AppLogoutManager.LogoutCallback get() {
    AppLogoutManager.LogoutCallback instance =
        UserSnsModule.provideParseLogoutCallback(
            snsParseApiProvider.get());
    // A null callback from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
