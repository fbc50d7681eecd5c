/*
 * Dagger MembersInjector declared for ProfileSimpleFragment, the type whose @Inject fields it
 * targets.
 */
package com.obbevio.profile.profile_simple;

import dagger.MembersInjector;

public final class ProfileSimpleFragment_MembersInjector implements MembersInjector<ProfileSimpleFragment> {

  @Override
  public void injectMembers(ProfileSimpleFragment instance) {
    throw null;
  }
}
