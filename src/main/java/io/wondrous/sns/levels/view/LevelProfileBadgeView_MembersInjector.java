/*
 * Injects LevelProfileBadgeView members; injectMembers assigns no field and throws a
 * NullPointerException.
 */
package io.wondrous.sns.levels.view;

import dagger.MembersInjector;

public final class LevelProfileBadgeView_MembersInjector implements MembersInjector<LevelProfileBadgeView> {
  @Override
  public void injectMembers(LevelProfileBadgeView instance) {
    throw null;
  }
}
