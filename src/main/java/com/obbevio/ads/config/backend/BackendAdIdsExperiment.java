/*
 * Declares a user-scoped experiment whose JSON value is read into a BackendAdIdsVariant; the
 * caller supplies the key, the default variant and the allowed variants.
 */
package com.obbevio.ads.config.backend;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.experiments.experiment.GsonExperiment;

/**
 * A user-scoped experiment whose JSON value is read into a BackendAdIdsVariant.
 */
public class BackendAdIdsExperiment extends GsonExperiment<BackendAdIdsVariant> {

    public BackendAdIdsExperiment(@NonNull String key, @NonNull BackendAdIdsVariant defaultVariant,
        @NonNull BackendAdIdsVariant[] variants) {
        // Only the USER scope is fixed here.
        super(key, ExperimentType.USER, BackendAdIdsVariant.class, defaultVariant, variants);
    }
}
