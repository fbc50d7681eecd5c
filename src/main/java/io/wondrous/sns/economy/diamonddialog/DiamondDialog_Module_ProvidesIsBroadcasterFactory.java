/*
 * Dagger factory that works out the isBroadcaster flag. It passes the fragment from its provider
 * to the shared DiamondDialog.Module.INSTANCE on every get().
 */
package io.wondrous.sns.economy.diamonddialog;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DiamondDialog_Module_ProvidesIsBroadcasterFactory implements Factory {
  public final Provider<Fragment> fragmentProvider;

  public DiamondDialog_Module_ProvidesIsBroadcasterFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return DiamondDialog.Module.INSTANCE.providesIsBroadcaster(fragmentProvider.get());
  }
}
