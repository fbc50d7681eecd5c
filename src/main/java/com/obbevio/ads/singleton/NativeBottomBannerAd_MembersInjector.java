/*
 * Members injector for NativeBottomBannerAd: injectMembers casts the instance, then throw null
 * raises NullPointerException.
 */
package com.obbevio.ads.singleton;

import dagger.MembersInjector;

public final class NativeBottomBannerAd_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    NativeBottomBannerAd ad = (NativeBottomBannerAd) instance;
    throw null;
  }
}
