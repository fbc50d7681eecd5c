/*
 * Dagger MembersInjector for PetsRankingsFragment; injectMembers casts the object to that type, so
 * any other type fails with ClassCastException, and then throws a NullPointerException.
 */
package com.obbevio.pets.rankings;

import dagger.MembersInjector;

public final class PetsRankingsFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    PetsRankingsFragment fragment = (PetsRankingsFragment) instance;
    throw null;
  }
}
