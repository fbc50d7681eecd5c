package io.wondrous.sns;

import dagger.MembersInjector;

public final class StartLiveBroadcastForUserActivity_MembersInjector
    implements MembersInjector<StartLiveBroadcastForUserActivity> {

  @Override
  public void injectMembers(StartLiveBroadcastForUserActivity instance) {
      // Injection through this class always throws NullPointerException.
      throw new NullPointerException();
  }
}
