/*
 * Dagger factory for the granted XP Long. Each get call takes the current fragment from its
 * provider and returns ViewerGrantedXpModule.providesGrantedXp for it, with nothing cached.
 */
package io.wondrous.sns.levels.grantxp;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewerGrantedXp_ViewerGrantedXpModule_ProvidesGrantedXpFactory
    implements Factory<Long> {
  public final Provider<Fragment> fragmentProvider;

  public ViewerGrantedXp_ViewerGrantedXpModule_ProvidesGrantedXpFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return ViewerGrantedXp.ViewerGrantedXpModule.providesGrantedXp(fragmentProvider.get());
  }
}
