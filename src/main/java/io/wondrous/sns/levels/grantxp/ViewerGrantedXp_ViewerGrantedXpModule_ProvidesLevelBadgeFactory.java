/*
 * Dagger factory for the level badge String. Each get call passes the provided fragment to
 * providesLevelBadge and returns the result, with nothing cached.
 */
package io.wondrous.sns.levels.grantxp;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerGrantedXp_ViewerGrantedXpModule_ProvidesLevelBadgeFactory
    implements Factory<String> {
  public final Provider<Fragment> fragmentProvider;

  public ViewerGrantedXp_ViewerGrantedXpModule_ProvidesLevelBadgeFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    String levelBadge = ViewerGrantedXp.ViewerGrantedXpModule.providesLevelBadge(fragmentProvider.get());
    // A null badge fails fast here with a NullPointerException carrying this message, because the
    // binding is not marked as nullable.
    Preconditions.checkNotNull(levelBadge, "Cannot return null from a non-@Nullable @Provides method");
    return levelBadge;
  }
}
