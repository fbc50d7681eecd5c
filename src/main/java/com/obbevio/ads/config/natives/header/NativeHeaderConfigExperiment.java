package com.obbevio.ads.config.natives.header;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.experiments.experiment.GsonExperiment;

/**
 * A user-scoped experiment whose JSON value is read into a NativeHeaderConfigVariant; OFF until
 * the backend sends a config.
 */
public class NativeHeaderConfigExperiment extends GsonExperiment<NativeHeaderConfigVariant> {

    public NativeHeaderConfigExperiment(@NonNull String key) {
        super(
            key,
            ExperimentType.USER,
            NativeHeaderConfigVariant.class,
            NativeHeaderConfigVariant.OFF,
            new NativeHeaderConfigVariant[]{NativeHeaderConfigVariant.OFF});
    }
}
