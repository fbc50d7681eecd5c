/*
 * Dagger MembersInjector for PetsRankingsSettingsFragment; injectMembers casts the object to that
 * type, so any other type fails with ClassCastException, and then throws a NullPointerException.
 */
package com.obbevio.pets.rankings;

import dagger.MembersInjector;

public final class PetsRankingsSettingsFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    PetsRankingsSettingsFragment fragment = (PetsRankingsSettingsFragment) instance;
    throw null;
  }
}
