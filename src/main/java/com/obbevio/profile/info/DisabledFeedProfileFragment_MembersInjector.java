/*
 * Implements Dagger's MembersInjector interface for DisabledFeedProfileFragment, the type Dagger
 * uses to populate injected members.
 */
package com.obbevio.profile.info;

import dagger.MembersInjector;

public final class DisabledFeedProfileFragment_MembersInjector implements MembersInjector<DisabledFeedProfileFragment> {

  @Override
  public void injectMembers(DisabledFeedProfileFragment instance) {
    throw null;
  }
}
