/*
 * Dagger MembersInjector for PetsNewsfeedActivity, declaring only the injectMembers entry point
 * for an activity instance.
 */
package com.obbevio.pets.feed;

import dagger.MembersInjector;

public final class PetsNewsfeedActivity_MembersInjector implements MembersInjector<PetsNewsfeedActivity> {
  @Override
  public void injectMembers(PetsNewsfeedActivity instance) {
    throw null;
  }
}
