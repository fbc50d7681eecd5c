/*
 * Dagger members injector registered for SnsLiveBrowseFragment, filling the MembersInjector slot
 * for that fragment type.
 */
package com.obbevio.sns.browse;

import dagger.MembersInjector;

public final class SnsLiveBrowseFragment_MembersInjector implements MembersInjector<SnsLiveBrowseFragment> {
  @Override
  public void injectMembers(SnsLiveBrowseFragment instance) {
    throw null;
  }
}
