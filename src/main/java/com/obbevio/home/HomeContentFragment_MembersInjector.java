/*
 * Dagger members injector bound to HomeContentFragment, providing injectMembers for that fragment
 * type.
 */
package com.obbevio.home;

import dagger.MembersInjector;

public final class HomeContentFragment_MembersInjector
    implements MembersInjector<HomeContentFragment> {

  @Override
  public void injectMembers(HomeContentFragment instance) {
    throw new NullPointerException();
  }
}
