package io.wondrous.sns.marquee;

import dagger.internal.Factory;

/**
 * Dagger factory that provides the MarqueeViewModel for the marquee module.
 */
public final class LiveMarqueeModule_ProvidesViewModelFactory implements Factory<MarqueeViewModel> {
  @Override
  public MarqueeViewModel get() {
    throw null;
  }
}
