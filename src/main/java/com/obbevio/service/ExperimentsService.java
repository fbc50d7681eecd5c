package com.obbevio.service;

import com.obbevio.api.v1.ExperimentsApi;
import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.service.interfaces.IExperimentsService;

import javax.inject.Inject;

/**
 * Refreshes one type of experiments into the source manager. ExperimentsApi holds no endpoint yet,
 * so a refresh ends in an error and ExperimentsSync retries later.
 */
public class ExperimentsService extends TaggedService implements IExperimentsService {

    @Inject public ExperimentsSourceManager mSourceManager;
    @Inject public ExperimentsApi mExperimentsApi;
    @Inject public String mAppDeviceId;

    public ExperimentsService() {
        super("ExperimentsService");
    }

    @Override
    public void refreshExperiments(String userId, ExperimentType experimentType, Callback<Void> cb) {
        throw new UnsupportedOperationException("ExperimentsApi has no experiments endpoint");
    }
}
