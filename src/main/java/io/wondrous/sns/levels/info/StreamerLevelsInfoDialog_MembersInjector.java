/*
 * Injects StreamerLevelsInfoDialog members; injectMembers assigns no field and throws a
 * NullPointerException.
 */
package io.wondrous.sns.levels.info;

import dagger.MembersInjector;

public final class StreamerLevelsInfoDialog_MembersInjector implements MembersInjector<StreamerLevelsInfoDialog> {
  @Override
  public void injectMembers(StreamerLevelsInfoDialog instance) {
    throw null;
  }
}
