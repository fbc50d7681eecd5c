/*
 * Assigns the view model factory from its provider to TreasureDropDialogFragment's public field;
 * the provider field must be set before injectMembers runs.
 */
package io.wondrous.sns.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreasureDropDialogFragment_MembersInjector implements MembersInjector<TreasureDropDialogFragment> {
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  @Override
  public void injectMembers(TreasureDropDialogFragment instance) {
    // get() is called each time members are injected; nothing is cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TreasureDropDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
