/*
 * Dagger factory for the module's granted-XP background color Integer. Each get call hands the
 * provided fragment to providesGrantedXpBgColor and returns whatever it computes, with nothing
 * cached.
 */
package io.wondrous.sns.levels.grantxp;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewerGrantedXp_ViewerGrantedXpModule_ProvidesGrantedXpBgColorFactory
    implements Factory<Integer> {
  public final Provider<Fragment> fragmentProvider;

  public ViewerGrantedXp_ViewerGrantedXpModule_ProvidesGrantedXpBgColorFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return ViewerGrantedXp.ViewerGrantedXpModule.providesGrantedXpBgColor(fragmentProvider.get());
  }
}
