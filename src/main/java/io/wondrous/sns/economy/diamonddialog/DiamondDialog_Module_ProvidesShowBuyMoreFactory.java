/*
 * Dagger factory for the showBuyMore flag. It hands the provided fragment to
 * DiamondDialog.Module.INSTANCE.providesShowBuyMore each time get() is called.
 */
package io.wondrous.sns.economy.diamonddialog;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DiamondDialog_Module_ProvidesShowBuyMoreFactory implements Factory {
  public final Provider<Fragment> fragmentProvider;

  public DiamondDialog_Module_ProvidesShowBuyMoreFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return DiamondDialog.Module.INSTANCE.providesShowBuyMore(fragmentProvider.get());
  }
}
