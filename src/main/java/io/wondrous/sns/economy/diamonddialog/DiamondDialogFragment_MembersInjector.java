/*
 * Dagger members injector that fills the viewModel field of a DiamondDialogFragment from a
 * DiamondDialogViewModel provider. Any other object type fails at the cast.
 */
package io.wondrous.sns.economy.diamonddialog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DiamondDialogFragment_MembersInjector implements MembersInjector {
  public final Provider<DiamondDialogViewModel> viewModelProvider;

  public DiamondDialogFragment_MembersInjector(Provider<DiamondDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(Object o) {
    DiamondDialogFragment instance = (DiamondDialogFragment) o;
    // Every call asks the provider again, so injecting a second time may replace the field with a
    // different instance.
    instance.viewModel = viewModelProvider.get();
  }
}
