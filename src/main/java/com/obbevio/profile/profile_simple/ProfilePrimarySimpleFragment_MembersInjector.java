package com.obbevio.profile.profile_simple;

import dagger.MembersInjector;

public final class ProfilePrimarySimpleFragment_MembersInjector implements MembersInjector<ProfilePrimarySimpleFragment> {

  @Override
  public void injectMembers(ProfilePrimarySimpleFragment instance) {
    // Every call throws NullPointerException, because throwing null does that.
    throw null;
  }
}
