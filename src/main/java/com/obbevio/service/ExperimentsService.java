/*
 * Fetches the server's key-value settings for one experiment type, for this device, and hands them
 * to the source manager before reporting success.
 */
package com.obbevio.service;

import com.obbevio.api.v1.ExperimentsApi;
import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.service.interfaces.IExperimentsService;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Refreshes one type of experiments into the source manager. A failed refresh ends in an error and
 * ExperimentsSync retries later.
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
        // Lowercasing with Locale.US keeps the sent type name independent of the device locale, so
        // a constant named FOO_BAR goes out as foo_bar.
        Map<String, String> values = mExperimentsApi.getExperiments(
                experimentType.name().toLowerCase(Locale.US), mAppDeviceId);
        // If the API call throws, this store and the success callback are both skipped.
        mSourceManager.setValues(experimentType, values);
        cb.onSuccess(null);
    }
}
