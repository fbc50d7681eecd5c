package io.wondrous.sns.ui;

import sns.dagger.MembersInjector;

public final class FansTabFragment_MembersInjector implements MembersInjector<FansTabFragment> {
  @Override
  public void injectMembers(FansTabFragment instance) {
    throw null;
  }
}
