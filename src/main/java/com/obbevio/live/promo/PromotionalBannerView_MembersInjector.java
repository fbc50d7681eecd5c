/*
 * Dagger members injector for PromotionalBannerView; injectMembers sets no field and throws when
 * called.
 */
package com.obbevio.live.promo;

import dagger.MembersInjector;

public final class PromotionalBannerView_MembersInjector implements MembersInjector<PromotionalBannerView> {
  @Override
  public void injectMembers(PromotionalBannerView instance) {
    throw null;
  }
}
