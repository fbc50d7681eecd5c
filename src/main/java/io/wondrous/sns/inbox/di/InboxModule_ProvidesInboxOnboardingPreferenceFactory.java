package io.wondrous.sns.inbox.di;

import sns.dagger.internal.Factory;

public final class InboxModule_ProvidesInboxOnboardingPreferenceFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
