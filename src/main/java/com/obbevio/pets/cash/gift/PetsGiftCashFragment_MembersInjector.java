/*
 * Dagger members injector for PetsGiftCashFragment; injectMembers injects nothing and throws
 * NullPointerException.
 */
package com.obbevio.pets.cash.gift;

import dagger.MembersInjector;

public final class PetsGiftCashFragment_MembersInjector implements MembersInjector<PetsGiftCashFragment> {
  @Override
  public void injectMembers(PetsGiftCashFragment instance) {
    throw null;
  }
}
