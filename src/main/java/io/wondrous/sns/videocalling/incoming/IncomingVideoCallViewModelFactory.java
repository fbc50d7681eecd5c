package io.wondrous.sns.videocalling.incoming;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

public abstract class IncomingVideoCallViewModelFactory implements c_2 {

  /**
   * Static entry point that builds the incoming-call view model for the given fragment and
   * assisted factory.
   */
  public static IncomingVideoCallViewModel createViewModel(
      Fragment fragment, ViewModelAssistedFactory factory) {
    IncomingVideoCallViewModel model = IncomingVideoCallModule.providesViewModel(fragment, factory);
    g.c(model);
    return model;
  }
}
