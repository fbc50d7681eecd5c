/*
 * Exposes MysteryWheeModule.providesProductId as a factory: each get() resolves the current
 * Fragment and asks the module method for a product id string.
 */
package io.wondrous.sns.mysterywheel;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryWheelSpin_MysteryWheeModule_ProvidesProductIdFactory implements Factory {
  public final Provider<Fragment> fragment;

  public MysteryWheelSpin_MysteryWheeModule_ProvidesProductIdFactory(
      Provider<Fragment> fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object get() {
    String instance = MysteryWheelSpin.MysteryWheeModule.providesProductId(fragment.get());
    // A null id fails here with a NullPointerException carrying this message, instead of being
    // handed to whatever depends on the id.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
}
}
