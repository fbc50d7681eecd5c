package com.obbevio.profile.profile_simple;

import dagger.MembersInjector;

public final class ProfileDetailsEditDialog_MembersInjector implements MembersInjector<ProfileDetailsEditDialog> {

  @Override
  public void injectMembers(ProfileDetailsEditDialog instance) {
    // Every call throws NullPointerException, because throwing null does that.
    throw null;
  }
}
