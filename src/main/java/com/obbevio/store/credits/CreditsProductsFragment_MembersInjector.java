/*
 * Dagger members injector for CreditsProductsFragment; its static helper stores the
 * StorePurchaseViewModel bound under "credits-vm" in the fragment's field.
 */
package com.obbevio.store.credits;

import com.obbevio.store.StorePurchaseViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

public final class CreditsProductsFragment_MembersInjector implements MembersInjector<CreditsProductsFragment> {

  @Override
  public void injectMembers(CreditsProductsFragment instance) {
    throw null;
  }

  @Named("credits-vm")
  @InjectedFieldSignature("com.obbevio.store.credits.CreditsProductsFragment.viewModel")
  public static void injectViewModel(CreditsProductsFragment instance, StorePurchaseViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
