/*
 * Reads the user id String from the fragment's arguments under the arg_user_id key on every get
 * call.
 */
package io.wondrous.sns.levels.progress.common;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelProgressModule_ProvidesUserIdFactory implements Factory<String> {
  public final Provider<Fragment> fragmentProvider;

  public LevelProgressModule_ProvidesUserIdFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // A missing key makes checkNotNull throw. If the fragment has no arguments Bundle, the
    // getString call throws first.
    return Preconditions.checkNotNull(fragmentProvider.get().getArguments().getString("arg_user_id"), "Cannot return null from a non-@Nullable @Provides method");
  }
}
