/*
 * Dagger factory for the pet id: each get call reads it from the provided fragment through
 * PetLockModule.providesPetId and throws a NullPointerException if that returns null.
 */
package com.obbevio.pets.lock;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PetLockModule_ProvidesPetIdFactory implements Factory<String> {
  public final Provider<Fragment> fragmentProvider;

  public PetLockModule_ProvidesPetIdFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    String provided = PetLockModule.providesPetId(fragmentProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
