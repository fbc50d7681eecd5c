/*
 * Implements Dagger's MembersInjector contract for FansTabFragment instances.
 */
package io.wondrous.sns.ui;

import dagger.MembersInjector;

public final class FansTabFragment_MembersInjector implements MembersInjector<FansTabFragment> {
  @Override
  public void injectMembers(FansTabFragment instance) {
    throw null;
  }
}
