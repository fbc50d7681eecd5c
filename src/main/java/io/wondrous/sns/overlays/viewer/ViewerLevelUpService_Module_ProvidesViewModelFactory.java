package io.wondrous.sns.overlays.viewer;

import dagger.internal.Factory;

public final class ViewerLevelUpService_Module_ProvidesViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
