/*
 * Builds a FeatureSync by resolving an AuthenticationManager, an ISettingsService and
 * UserPreferences and passing them to UserModule.provideFeatureSync. The constructor stores the
 * providers unresolved. Every get() re-queries all three and calls the module method again, so any
 * sharing of FeatureSync instances depends on scoping outside this class.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.sync.FeatureSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFeatureSyncFactory implements Factory<FeatureSync> {
  public final Provider<AuthenticationManager> authenticationManager;

  public final Provider<ISettingsService> settingsService;

  public final Provider<UserPreferences> userPreferences;

  public UserModule_ProvideFeatureSyncFactory(Provider<AuthenticationManager> authenticationManager, Provider<ISettingsService> settingsService, Provider<UserPreferences> userPreferences) {
    this.authenticationManager = authenticationManager;
    this.settingsService = settingsService;
    this.userPreferences = userPreferences;
  }

  @Override
  public FeatureSync get() {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNull(UserModule.provideFeatureSync(authenticationManager.get(), settingsService.get(), userPreferences.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
