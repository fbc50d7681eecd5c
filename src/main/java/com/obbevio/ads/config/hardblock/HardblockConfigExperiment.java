/*
 * A user-scoped experiment whose JSON becomes a HardblockConfigVariant.
 * HardblockConfigVariant.DEFAULT is passed both as the default value and as the only entry in the
 * variant array, so the experiment starts from a first value of zero.
 */
package com.obbevio.ads.config.hardblock;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.experiments.experiment.GsonExperiment;

/**
 * A user-scoped experiment whose JSON value is read into a HardblockConfigVariant.
 */
public class HardblockConfigExperiment extends GsonExperiment<HardblockConfigVariant> {

    public HardblockConfigExperiment(@NonNull String key) {
        super(
            key,
            ExperimentType.USER,
            HardblockConfigVariant.class,
            HardblockConfigVariant.DEFAULT,
            new HardblockConfigVariant[]{HardblockConfigVariant.DEFAULT});
    }
}
