/*
 * Implements the members-injector hook for MysteryWheelDropRateDialog and casts the incoming
 * Object to that dialog type.
 */
package io.wondrous.sns.mysterywheel;

import dagger.MembersInjector;

public final class MysteryWheelDropRateDialog_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    MysteryWheelDropRateDialog dialog = (MysteryWheelDropRateDialog) instance;
    throw null;
  }
}
