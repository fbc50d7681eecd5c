package com.obbevio.service.interfaces;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

public interface IExperimentsService extends ICasprService {

  /**
   * Fetches the experiments of the given type assigned to the user (or this device) and stores
   * them.
   */
  void refreshExperiments(String userId, ExperimentType experimentType, Callback<Void> cb);
}
