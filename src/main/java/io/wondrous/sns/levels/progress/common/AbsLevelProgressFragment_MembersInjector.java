package io.wondrous.sns.levels.progress.common;

import dagger.MembersInjector;

/**
 * Fills the fields of an existing AbsLevelProgressFragment instance. It never creates it.
 */
public final class AbsLevelProgressFragment_MembersInjector implements MembersInjector<AbsLevelProgressFragment> {
  @Override
  public void injectMembers(AbsLevelProgressFragment instance) {
    throw null;
  }
}
