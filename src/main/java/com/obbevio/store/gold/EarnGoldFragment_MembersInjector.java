/*
 * Implements Dagger's MembersInjector contract for EarnGoldFragment through a single injectMembers
 * method.
 */
package com.obbevio.store.gold;

import dagger.MembersInjector;

public final class EarnGoldFragment_MembersInjector implements MembersInjector<EarnGoldFragment> {
  @Override
  public void injectMembers(EarnGoldFragment instance) {
    throw null;
  }
}
