/*
 * Declares the Dagger MembersInjector type for ShelfDrawerProfileView, whose injectMembers takes
 * an existing instance.
 */
package com.obbevio.home.drawer;

import dagger.MembersInjector;

public final class ShelfDrawerProfileView_MembersInjector implements MembersInjector<ShelfDrawerProfileView> {

  @Override
  public void injectMembers(ShelfDrawerProfileView instance) {
    throw null;
  }
}
