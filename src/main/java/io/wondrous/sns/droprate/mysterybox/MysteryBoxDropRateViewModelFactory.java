package io.wondrous.sns.droprate.mysterybox;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

/**
 * Abstract and holding only a static method, so it cannot be instantiated directly; callers use
 * create with an assisted factory.
 */
public abstract class MysteryBoxDropRateViewModelFactory implements c_2 {
  public static MysteryBoxDropRateViewModel create(Fragment fragment,
      ViewModelAssistedFactory assistedFactory) {
    MysteryBoxDropRateViewModel model = MysteryBoxDropRateModule.providesViewModel(fragment, assistedFactory);
    g.c(model);
    return model;
  }
}
