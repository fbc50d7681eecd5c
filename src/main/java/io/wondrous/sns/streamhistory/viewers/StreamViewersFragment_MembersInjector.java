/*
 * Dagger members injector for StreamViewersFragment; injectMembers sets nothing and throws a
 * NullPointerException on every call.
 */
package io.wondrous.sns.streamhistory.viewers;

import dagger.MembersInjector;

public final class StreamViewersFragment_MembersInjector implements MembersInjector<StreamViewersFragment> {

  @Override
  public void injectMembers(StreamViewersFragment instance) {
    throw null;
  }
}
