/*
 * Dagger members injector for StreamerSearchFragment whose injectMembers throws
 * NullPointerException for every instance.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class StreamerSearchFragment_MembersInjector implements MembersInjector<StreamerSearchFragment> {
  @Override
  public void injectMembers(StreamerSearchFragment instance) {
    throw new NullPointerException();
  }
}
