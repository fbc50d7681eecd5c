/*
 * Factory whose get returns no value and always throws a NullPointerException instead.
 */
package io.wondrous.sns.levels.info.viewer;

import dagger.internal.Factory;

public final class ViewerLevelUpInfo_ViewerLevelUpInfoModule_ProvidesViewerGrantedXpViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
