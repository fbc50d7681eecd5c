/*
 * Dagger members injector for StreamNewFansFragment; injectMembers sets nothing and throws a
 * NullPointerException on every call.
 */
package io.wondrous.sns.streamhistory.newfans;

import dagger.MembersInjector;

public final class StreamNewFansFragment_MembersInjector implements MembersInjector<StreamNewFansFragment> {

  @Override
  public void injectMembers(StreamNewFansFragment instance) {
    throw null;
  }
}
