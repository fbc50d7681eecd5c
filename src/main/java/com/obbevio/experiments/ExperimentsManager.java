package com.obbevio.experiments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.service.interfaces.IExperimentsService;

/**
 * Answers experiments with the values that the server assigned, as the source manager stores them.
 */
public class ExperimentsManager {
    private final ExperimentsSourceManager mSourceManager;

    public ExperimentsManager(ExperimentsSourceManager sourceManager,
                              AuthenticationManager authenticationManager,
                              IExperimentsService experimentsService) {
        mSourceManager = sourceManager;
    }

    /**
     * The assigned value of the experiment, or null while none is assigned.
     */
    @Nullable
    public String getValue(@NonNull Experiment<?> experiment) {
        return mSourceManager.getValue(experiment.getExperimentType(), experiment.getName());
    }

    /**
     * Asks the server for the assigned values when they are due; ExperimentsSync keeps the pace.
     */
    public void sync() {
        mSourceManager.sync();
    }
}
