package io.wondrous.sns.marquee;

import dagger.MembersInjector;

/**
 * Dagger members injector for LiveMarqueeFragment instances.
 */
public final class LiveMarqueeFragment_MembersInjector implements MembersInjector<LiveMarqueeFragment> {
  @Override
  public void injectMembers(LiveMarqueeFragment instance) {
    throw null;
  }
}
