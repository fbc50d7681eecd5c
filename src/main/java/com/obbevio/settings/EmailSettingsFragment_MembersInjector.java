/*
 * Injects an EmailSettingsFragment with the same six dependencies the other settings injectors
 * supply, passing each Provider's current value to a BaseSettingsFragment_MembersInjector helper.
 * Nothing beyond those base-class helpers is called, so the fragment receives only what
 * BaseSettingsFragment declares. The providers are read when injectMembers runs, not when they are
 * assigned.
 */
package com.obbevio.settings;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.service.interfaces.ISettingsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSettingsFragment_MembersInjector
  implements MembersInjector<EmailSettingsFragment> {
   public Provider<ISettingsService> settingsServiceProvider;
   public Provider<UserPreferences> userPreferencesProvider;
   public Provider<AuthenticationManager> authenticationManagerProvider;
   public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
   public Provider<CasprAdapter> casprAdapterProvider;
   public Provider<ExperimentsManager> experimentsManagerProvider;

  @Override
  public void injectMembers(EmailSettingsFragment instance) {
    // Runs from the adapter to the shared-preferences factory. If an earlier get() throws, the
    // later fields remain unset, and every provider field must be non-null beforehand.
    BaseSettingsFragment_MembersInjector.injectCasprAdapter(instance, casprAdapterProvider.get());
    BaseSettingsFragment_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    BaseSettingsFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseSettingsFragment_MembersInjector.injectExperimentsManager(instance, experimentsManagerProvider.get());
    BaseSettingsFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    BaseSettingsFragment_MembersInjector.injectSharedPreferencesFactory(instance, sharedPreferencesFactoryProvider.get());
  }
}
