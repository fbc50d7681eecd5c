/*
 * Helper that gets the incoming video call view model from IncomingVideoCallModule for a fragment
 * and an assisted factory.
 */
package io.wondrous.sns.videocalling.incoming;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class IncomingVideoCallViewModelFactory implements Factory {

  public static IncomingVideoCallViewModel createViewModel(
      Fragment fragment, ViewModelAssistedFactory factory) {
    IncomingVideoCallViewModel model = IncomingVideoCallModule.providesViewModel(fragment, factory);
    // Throws if the module returns null, because Dagger does not allow null from a non-nullable
    // provision.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
