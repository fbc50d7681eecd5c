/*
 * Dagger members injector for SelectCityFragment; injectMembers casts its argument to that
 * fragment type.
 */
package com.obbevio.fragment;

import dagger.MembersInjector;

public final class SelectCityFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    SelectCityFragment fragment = (SelectCityFragment) instance;
    throw null;
  }
}
