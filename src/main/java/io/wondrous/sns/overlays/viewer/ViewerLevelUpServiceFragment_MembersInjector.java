package io.wondrous.sns.overlays.viewer;

import dagger.MembersInjector;

public final class ViewerLevelUpServiceFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException unless instance is a ViewerLevelUpServiceFragment.
    ViewerLevelUpServiceFragment fragment = (ViewerLevelUpServiceFragment) instance;
    throw null;
  }
}
