package io.wondrous.sns.levels.progress.viewer;

import dagger.internal.Factory;

/**
 * Raw Factory, so get() returns Object and any caller has to cast the result.
 */
public final class LevelViewerProgress_Module_ProgressPointsFormatterFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
