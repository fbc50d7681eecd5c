/*
 * Dagger factory for the module's density Integer. Each get call passes the fragment from the
 * provider to ViewerGrantedXpModule.providesDensity and returns its result unchanged.
 */
package io.wondrous.sns.levels.grantxp;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewerGrantedXp_ViewerGrantedXpModule_ProvidesDensityFactory
    implements Factory<Integer> {
  public final Provider<Fragment> fragmentProvider;

  public ViewerGrantedXp_ViewerGrantedXpModule_ProvidesDensityFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return ViewerGrantedXp.ViewerGrantedXpModule.providesDensity(fragmentProvider.get());
  }
}
