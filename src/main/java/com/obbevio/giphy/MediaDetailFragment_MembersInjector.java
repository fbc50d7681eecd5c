/*
 * Declares Dagger's MembersInjector for MediaDetailFragment; injectMembers only executes throw
 * null.
 */
package com.obbevio.giphy;

import dagger.MembersInjector;

public final class MediaDetailFragment_MembersInjector implements MembersInjector<MediaDetailFragment> {

  @Override
  public void injectMembers(MediaDetailFragment instance) {
    throw null;
  }
}
