/*
 * Exposes MysteryWheeModule.providesProductSource as a factory: each get() resolves the current
 * Fragment and asks the module method for the GiftSource to use.
 */
package io.wondrous.sns.mysterywheel;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.model.gifts.GiftSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryWheelSpin_MysteryWheeModule_ProvidesProductSourceFactory implements Factory {
  public final Provider<Fragment> fragment;

  public MysteryWheelSpin_MysteryWheeModule_ProvidesProductSourceFactory(
      Provider<Fragment> fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object get() {
    GiftSource source = MysteryWheelSpin.MysteryWheeModule.providesProductSource(fragment.get());
    // A null source stops here with a NullPointerException and this message, so dependents never
    // receive a null GiftSource.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
