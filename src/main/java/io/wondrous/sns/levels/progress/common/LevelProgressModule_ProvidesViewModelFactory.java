package io.wondrous.sns.levels.progress.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelProgressModule_ProvidesViewModelFactory implements Factory<LevelProgressViewModel> {
  /**
   * ViewModelProviders keeps one LevelProgressViewModel per fragment. Repeated calls return the
   * stored instance, and factory is used only when none exists yet.
   */
  public static LevelProgressViewModel providesViewModel(Fragment fragment, TypedViewModelFactory<LevelProgressViewModel> factory) {
    return Preconditions.checkNotNull(ViewModelProviders.of(fragment, factory).get(LevelProgressViewModel.class), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LevelProgressViewModel get() {
    throw null;
  }
}
