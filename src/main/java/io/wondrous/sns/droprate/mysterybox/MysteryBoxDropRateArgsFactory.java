package io.wondrous.sns.droprate.mysterybox;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import vv.c_2;
import vv.g;

public final class MysteryBoxDropRateArgsFactory implements c_2 {
  public final Provider provider;

  public MysteryBoxDropRateArgsFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // provider must yield a Fragment or the cast throws. Each get() rebuilds the args without
    // caching.
    MysteryBoxDropRateArgs args = MysteryBoxDropRateModule.providesArgs((Fragment) provider.get());
    g.c(args);
    return args;
  }
}
