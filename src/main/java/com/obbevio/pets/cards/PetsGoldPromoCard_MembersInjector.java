/*
 * Dagger members injector for PetsGoldPromoCard; injectMembers injects nothing and throws
 * NullPointerException.
 */
package com.obbevio.pets.cards;

import dagger.MembersInjector;

public final class PetsGoldPromoCard_MembersInjector implements MembersInjector<PetsGoldPromoCard> {
  @Override
  public void injectMembers(PetsGoldPromoCard instance) {
    throw null;
  }
}
