package com.obbevio.sinch;

import androidx.lifecycle.ViewModel;

import com.sinch.verification.Config;
import com.obbevio.experiments.ExperimentsManager;

/**
 * The state of the phone-number sign-in screens: the Sinch verification config and the
 * experiments that shape the flow.
 */
public class SinchViewModel extends ViewModel {
  public final Config config;

  public final ExperimentsManager experimentsManager;

  public SinchViewModel(Config config, ExperimentsManager experimentsManager) {
    this.config = config;
    this.experimentsManager = experimentsManager;
  }
}
