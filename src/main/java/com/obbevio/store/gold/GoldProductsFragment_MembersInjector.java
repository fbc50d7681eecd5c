/*
 * Dagger members injector for GoldProductsFragment.
 */
package com.obbevio.store.gold;

import com.obbevio.store.StorePurchaseViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

public final class GoldProductsFragment_MembersInjector implements MembersInjector<GoldProductsFragment> {
  @Override
  public void injectMembers(GoldProductsFragment instance) {
    throw null;
  }

  @InjectedFieldSignature("com.obbevio.store.gold.GoldProductsFragment.viewModel")
  @Named("gold-vm")
  public static void injectViewModel(GoldProductsFragment instance, StorePurchaseViewModel viewModel) {
    // Writes the "gold-vm" StorePurchaseViewModel straight into the field, so viewModel must stay
    // accessible from this package.
    instance.viewModel = viewModel;
  }
}
