/*
 * Supplies a Boolean on every get call by handing the Fragment from its provider to
 * LevelsInfo.LevelsInfoModule.providesShowToStreamer. The result is not cached between calls.
 */
package io.wondrous.sns.levels.info;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LevelsInfo_LevelsInfoModule_ProvidesShowToStreamerFactory implements Factory<Boolean> {
  public final Provider<Fragment> fragmentProvider;

  public LevelsInfo_LevelsInfoModule_ProvidesShowToStreamerFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return LevelsInfo.LevelsInfoModule.providesShowToStreamer(fragmentProvider.get());
  }
}
