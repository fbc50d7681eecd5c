package io.wondrous.sns.droprate.gift;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import vv.c_2;
import vv.g;

/**
 * Abstract with only a static method, so it cannot be instantiated directly; callers use create.
 */
public abstract class GiftDropRateViewModelFactory implements c_2 {
  public static GiftDropRateViewModel create(Fragment fragment,
      Provider provider) {
    GiftDropRateViewModel model = GiftDropRateModule.providesViewModel(fragment, provider);
    g.c(model);
    return model;
  }
}
