/*
 * Sets the six BaseSettingsFragment dependencies on a
 * BaseSettingsFragment.BaseEmailSettingsFragment. Each value comes from its matching Provider and
 * is handed to a static helper of BaseSettingsFragment_MembersInjector. Only base-class helpers
 * are called, so no field declared by the nested type itself is set here. Every provider must be
 * assigned before injectMembers runs.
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

public final class BaseSettingsFragment_BaseEmailSettingsFragment_MembersInjector
  implements MembersInjector<BaseSettingsFragment.BaseEmailSettingsFragment> {
   public Provider<ISettingsService> settingsServiceProvider;
   public Provider<UserPreferences> userPreferencesProvider;
   public Provider<AuthenticationManager> authenticationManagerProvider;
   public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
   public Provider<CasprAdapter> casprAdapterProvider;
   public Provider<ExperimentsManager> experimentsManagerProvider;

  @Override
  public void injectMembers(BaseSettingsFragment.BaseEmailSettingsFragment instance) {
    // Each get() is called once per injection, in this order rather than the field order above. A
    // provider that throws leaves the fields after it unset.
    BaseSettingsFragment_MembersInjector.injectCasprAdapter(instance, casprAdapterProvider.get());
    BaseSettingsFragment_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    BaseSettingsFragment_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    BaseSettingsFragment_MembersInjector.injectExperimentsManager(instance, experimentsManagerProvider.get());
    BaseSettingsFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    BaseSettingsFragment_MembersInjector.injectSharedPreferencesFactory(instance, sharedPreferencesFactoryProvider.get());
  }
}
