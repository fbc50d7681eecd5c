package com.obbevio.ads.config.banner;

import androidx.annotation.NonNull;

import com.obbevio.experiments.experiment.GsonConfigExperiment;

/**
 * A user experiment whose JSON value is read into a BottomAdContainerConfig; DEFAULT until the
 * backend sends a config.
 */
public class BottomAdContainerConfigExperiment
    extends GsonConfigExperiment<BottomAdContainerConfigVariant, BottomAdContainerConfig> {

    public BottomAdContainerConfigExperiment(@NonNull String key) {
        super(
            key,
            BottomAdContainerConfigVariant.class,
            BottomAdContainerConfig.class,
            BottomAdContainerConfigVariant.DEFAULT,
            BottomAdContainerConfigVariant.DEFAULT);
    }
}
