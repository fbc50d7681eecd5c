/*
 * Injects LevelsInfoFragment members; injectMembers sets no field and throws a
 * NullPointerException.
 */
package io.wondrous.sns.levels.info;

import dagger.MembersInjector;

public final class LevelsInfoFragment_MembersInjector implements MembersInjector<LevelsInfoFragment> {
  @Override
  public void injectMembers(LevelsInfoFragment instance) {
    throw null;
  }
}
