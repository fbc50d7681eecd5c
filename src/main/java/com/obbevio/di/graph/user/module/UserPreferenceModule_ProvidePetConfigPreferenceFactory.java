/*
 * Builds a UserPetConfigPreference from two injected inputs: get() fetches UserPreferences and a
 * TaggedApiConverter from their providers and passes both to
 * UserPreferenceModule.providePetConfigPreference, building anew on every call since the factory
 * caches nothing.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvidePetConfigPreferenceFactory implements Factory<UserPetConfigPreference> {
  /**
   * First argument of the module method, read before the converter on each get().
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Supplies the TaggedApiConverter handed to the module alongside UserPreferences; queried once
   * per get().
   */
  public final Provider<TaggedApiConverter> taggedApiConverterProvider;

  public UserPreferenceModule_ProvidePetConfigPreferenceFactory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<TaggedApiConverter> taggedApiConverterProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.taggedApiConverterProvider = taggedApiConverterProvider;
  }

  @Override
  public UserPetConfigPreference get() {
    // Arguments are evaluated left to right, so UserPreferences is fetched before the converter;
    // an exception from the first provider skips the second.
    UserPetConfigPreference instance =
        UserPreferenceModule.providePetConfigPreference(
            userPreferencesProvider.get(), taggedApiConverterProvider.get());
    // Rejects a null module result with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
