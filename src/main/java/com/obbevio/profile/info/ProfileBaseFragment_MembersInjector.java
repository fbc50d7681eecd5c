/*
 * Implements Dagger's MembersInjector interface for ProfileBaseFragment, whose injectable fields
 * are its four service references.
 */
package com.obbevio.profile.info;

import dagger.MembersInjector;

public final class ProfileBaseFragment_MembersInjector implements MembersInjector<ProfileBaseFragment> {

  @Override
  public void injectMembers(ProfileBaseFragment instance) {
    throw null;
  }
}
