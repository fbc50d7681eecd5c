/*
 * Dagger members injector for PromoBannerDetailActivity; injectMembers sets no field and throws
 * when called.
 */
package com.obbevio.live.promo;

import dagger.MembersInjector;

public final class PromoBannerDetailActivity_MembersInjector implements MembersInjector<PromoBannerDetailActivity> {
  @Override
  public void injectMembers(PromoBannerDetailActivity instance) {
    throw null;
  }
}
