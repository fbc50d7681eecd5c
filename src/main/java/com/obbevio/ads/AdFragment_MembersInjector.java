/*
 * Dagger members injector for AdFragment: injectMembers casts the given instance to AdFragment and
 * then throws.
 */
package com.obbevio.ads;

import dagger.MembersInjector;

public final class AdFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    AdFragment adFragment = (AdFragment) instance;
    throw null;
  }
}
