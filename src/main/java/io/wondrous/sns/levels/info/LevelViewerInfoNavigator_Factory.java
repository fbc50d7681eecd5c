package io.wondrous.sns.levels.info;

import dagger.internal.Factory;

/**
 * Raw Factory, so get() returns Object and any caller has to cast the result.
 */
public final class LevelViewerInfoNavigator_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
