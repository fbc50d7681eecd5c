/*
 * Writes the two @Inject fields of TreasureDropFragment. injectMembers fetches the view model
 * factory and then the economy manager from their providers, and hands each to a static setter
 * that assigns one field.
 */
package io.wondrous.sns.treasuredrop;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.wondrous.sns.SnsEconomyManager;

import javax.inject.Provider;

public final class TreasureDropFragment_MembersInjector implements MembersInjector<TreasureDropFragment> {
  /**
   * No constructor sets these providers, so both must be assigned before injectMembers runs.
   */
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<SnsEconomyManager> economyManagerProvider;

  @Override
  public void injectMembers(TreasureDropFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEconomyManager(instance, economyManagerProvider.get());
  }

  public static void injectViewModelFactory(TreasureDropFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEconomyManager(TreasureDropFragment instance,
      SnsEconomyManager economyManager) {
    instance.economyManager = economyManager;
  }
}
