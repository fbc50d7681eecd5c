package com.obbevio.live.profile.primary;

import dagger.MembersInjector;

/**
 * Dagger members injector for PrimaryPaginateStreamsFragment.
 */
public final class PrimaryPaginateStreamsFragment_MembersInjector implements MembersInjector<PrimaryPaginateStreamsFragment> {
  @Override
  public void injectMembers(PrimaryPaginateStreamsFragment instance) {
    throw null;
  }
}
