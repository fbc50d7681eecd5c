/*
 * Declares the Dagger members-injection hook for PlayServicesAwareFragment. It keeps no providers
 * and assigns no fields.
 */
package com.obbevio.authentication;

import dagger.MembersInjector;

public final class PlayServicesAwareFragment_MembersInjector implements MembersInjector<PlayServicesAwareFragment> {
  public PlayServicesAwareFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(PlayServicesAwareFragment instance) {
      throw null;
  }
}
