package com.obbevio.fragment.filter;

import dagger.MembersInjector;

public final class SearchFiltersFragment_MembersInjector
    implements MembersInjector<SearchFiltersFragment> {
  @Override
  public void injectMembers(SearchFiltersFragment instance) {
    // Every call ends in a NullPointerException, since it throws null.
    throw null;
  }
}
