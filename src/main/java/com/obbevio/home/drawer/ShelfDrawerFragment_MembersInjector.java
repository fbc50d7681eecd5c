/*
 * Declares the Dagger MembersInjector type for ShelfDrawerFragment, whose injectMembers takes an
 * existing instance.
 */
package com.obbevio.home.drawer;

import dagger.MembersInjector;

public final class ShelfDrawerFragment_MembersInjector implements MembersInjector<ShelfDrawerFragment> {

  @Override
  public void injectMembers(ShelfDrawerFragment instance) {
    throw null;
  }
}
