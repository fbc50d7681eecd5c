/*
 * Dagger factory that creates a UserSearchViewModel from providers for a profile repository, a
 * config repository and a previous search results helper. The constructor stores the three
 * providers. Each get() resolves all of them and passes the results, in that order, to a new view
 * model.
 */
package io.wondrous.sns.streamersearch;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserSearchViewModel_Factory implements Factory {
  public final Provider<SnsProfileRepository> snsProfileRepository;

  public final Provider<ConfigRepository> configRepository;

  public final Provider<PreviousSearchResultsHelper> previousSearchResultsHelperProvider;

  public UserSearchViewModel_Factory(
      Provider<SnsProfileRepository> snsProfileRepository,
      Provider<ConfigRepository> configRepository,
      Provider<PreviousSearchResultsHelper> previousSearchResultsHelperProvider) {
    this.snsProfileRepository = snsProfileRepository;
    this.configRepository = configRepository;
    this.previousSearchResultsHelperProvider = previousSearchResultsHelperProvider;
  }

  @Override 
  public Object get() {
    // Argument order matches the UserSearchViewModel constructor. Each call yields a new instance.
    return new UserSearchViewModel(snsProfileRepository.get(), configRepository.get(), previousSearchResultsHelperProvider.get());
  }
}
