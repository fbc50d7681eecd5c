/*
 * Dagger factory that takes a fragment from its provider and asks the module for mystery box
 * drop-rate arguments anew on each get.
 */
package io.wondrous.sns.droprate.mysterybox;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxDropRateArgsFactory implements Factory {
  public final Provider provider;

  public MysteryBoxDropRateArgsFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // The provider must yield a Fragment, or the cast throws.
    MysteryBoxDropRateArgs args = MysteryBoxDropRateModule.providesArgs((Fragment) provider.get());
    Preconditions.checkNotNullFromProvides(args);
    return args;
  }
}
