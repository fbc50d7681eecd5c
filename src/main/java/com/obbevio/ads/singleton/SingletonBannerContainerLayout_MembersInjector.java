package com.obbevio.ads.singleton;

import dagger.MembersInjector;

public final class SingletonBannerContainerLayout_MembersInjector implements MembersInjector {
  /**
   * Throws ClassCastException for any instance of another type.
   */
  @Override
  public void injectMembers(Object instance) {
    SingletonBannerContainerLayout layout = (SingletonBannerContainerLayout) instance;
    throw null;
  }
}
