/*
 * Dagger MembersInjector for BrowseFiltersFragment; injectMembers throws on every call and sets no
 * fields.
 */
package com.obbevio.browse;

import dagger.MembersInjector;

public final class BrowseFiltersFragment_MembersInjector implements MembersInjector<BrowseFiltersFragment> {

  @Override
  public void injectMembers(BrowseFiltersFragment instance) {
    throw null;
  }
}
