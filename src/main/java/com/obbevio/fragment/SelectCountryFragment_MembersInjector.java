/*
 * Dagger members injector for SelectCountryFragment; injectMembers casts the received instance to
 * that fragment type.
 */
package com.obbevio.fragment;

import dagger.MembersInjector;

public final class SelectCountryFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    SelectCountryFragment fragment = (SelectCountryFragment) instance;
    throw null;
  }
}
