/*
 * Builds a LevelProgressPointsFormatter on each get call. get takes the Fragment from its provider
 * and passes it to the static progressPointsFormatter, then returns the result typed only as
 * Object.
 */
package io.wondrous.sns.levels.progress.streamer;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.levels.progress.common.LevelProgressPointsFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

import io.wondrous.sns.core.R;

public final class LevelStreamerProgress_Module_ProgressPointsFormatterFactory implements Factory {
  public final Provider<Fragment> fragmentProvider;

  public LevelStreamerProgress_Module_ProgressPointsFormatterFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The progress screen's points, written into the levels xp format; requireContext throws if the
   * fragment is not attached.
   */
  public static LevelProgressPointsFormatter progressPointsFormatter(Fragment fragment) {
    return new LevelProgressPointsFormatter(fragment.requireContext(), R.string.sns_levels_xp_format);
  }

  @Override
  public Object get() {
    // Each call builds a new formatter from the fragment's context at that time, and nothing is
    // reused between calls.
    return progressPointsFormatter(fragmentProvider.get());
  }
}
