/*
 * Creates a MysteryWheelDropRateViewModel from an injected GiftsRepository provider. The
 * repository is resolved only inside get(), which returns a new view model on every call.
 */
package io.wondrous.sns.mysterywheel;

import io.wondrous.sns.data.GiftsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MysteryWheelDropRateViewModel_Factory implements Factory {
  public final Provider<GiftsRepository> giftsRepository;

  public MysteryWheelDropRateViewModel_Factory(Provider<GiftsRepository> giftsRepository) {
    this.giftsRepository = giftsRepository;
  }

  @Override
  public Object get() {
    return new MysteryWheelDropRateViewModel(giftsRepository.get());
  }
}
