/*
 * Abstract holder for a static create that builds the gift drop-rate view model through the
 * module, throwing NullPointerException when it returns null.
 */
package io.wondrous.sns.droprate.gift;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GiftDropRateViewModelFactory implements Factory {
  public static GiftDropRateViewModel create(Fragment fragment,
      Provider provider) {
    GiftDropRateViewModel model = GiftDropRateModule.providesViewModel(fragment, provider);
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
