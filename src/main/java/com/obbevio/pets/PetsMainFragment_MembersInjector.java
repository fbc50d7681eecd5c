/*
 * Dagger members injector for PetsMainFragment, the type Dagger calls to fill a fragment's
 * injected members.
 */
package com.obbevio.pets;

import dagger.MembersInjector;

public final class PetsMainFragment_MembersInjector implements MembersInjector<PetsMainFragment> {
  @Override
  public void injectMembers(PetsMainFragment instance) {
    throw null;
  }
}
