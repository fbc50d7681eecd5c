/*
 * Injects LevelsViewerLevelUpInfoDialog members; injectMembers assigns no field and throws a
 * NullPointerException through throw null.
 */
package io.wondrous.sns.levels.info.viewer;

import dagger.MembersInjector;

public final class LevelsViewerLevelUpInfoDialog_MembersInjector implements MembersInjector<LevelsViewerLevelUpInfoDialog> {
  @Override
  public void injectMembers(LevelsViewerLevelUpInfoDialog instance) {
    throw null;
  }
}
