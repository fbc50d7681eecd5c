/*
 * Abstract holder for a static create that builds the mystery box drop-rate view model from a
 * fragment and an assisted factory via the module, throwing NullPointerException on a null result.
 */
package io.wondrous.sns.droprate.mysterybox;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MysteryBoxDropRateViewModelFactory implements Factory {
  public static MysteryBoxDropRateViewModel create(Fragment fragment,
      ViewModelAssistedFactory assistedFactory) {
    MysteryBoxDropRateViewModel model = MysteryBoxDropRateModule.providesViewModel(fragment, assistedFactory);
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
