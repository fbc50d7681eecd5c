/*
 * Dagger factory that takes a fragment from its provider and asks the module for gift drop-rate
 * arguments on each get.
 */
package io.wondrous.sns.droprate.gift;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftDropRateArgsFactory implements Factory {
  public final Provider provider;

  public GiftDropRateArgsFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    GiftDropRateArgs args = GiftDropRateModule.provideArgs((Fragment) provider.get());
    // A null result throws NullPointerException.
    Preconditions.checkNotNullFromProvides(args);
    return args;
  }
}
