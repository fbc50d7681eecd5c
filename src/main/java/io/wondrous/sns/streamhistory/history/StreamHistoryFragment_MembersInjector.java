/*
 * Dagger members injector for StreamHistoryFragment; injectMembers sets nothing and throws a
 * NullPointerException on every call.
 */
package io.wondrous.sns.streamhistory.history;

import dagger.MembersInjector;

public final class StreamHistoryFragment_MembersInjector implements MembersInjector<StreamHistoryFragment> {

  @Override
  public void injectMembers(StreamHistoryFragment instance) {
    throw null;
  }
}
