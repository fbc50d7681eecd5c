package com.obbevio.profile.viewers;

import dagger.MembersInjector;

public final class ProfileViewersFragment_MembersInjector
    implements MembersInjector<ProfileViewersFragment> {

  @Override
  public void injectMembers(ProfileViewersFragment instance) {
    throw null;
  }

}
