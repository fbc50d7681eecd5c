/*
 * Builds two-state experiments whose allowed variants are OFF and ON, and reads them as a boolean
 * through the ExperimentsManager. The static factories fix the experiment type as USER or DEVICE,
 * and isOnObj gives the same answer boxed.
 */
package com.obbevio.experiments;

import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.experiments.variant.OnOffVariant;

public class OnOffExperiment extends Experiment<OnOffVariant> {

    public OnOffExperiment(String name, ExperimentType experimentType, OnOffVariant defaultVariant) {
        // values() passes both enum constants as the experiment's full set of variants.
        super(name, experimentType, defaultVariant, OnOffVariant.values());
    }

    public static OnOffExperiment createUserExperiment(String name) {
        // A user switch made without a default starts OFF.
        return createUserExperiment(name, OnOffVariant.OFF);
    }

    public static OnOffExperiment createUserExperiment(String name, OnOffVariant defaultVariant) {
        return new OnOffExperiment(name, ExperimentType.USER, defaultVariant);
    }

    public static OnOffExperiment createDeviceExperiment(String name, OnOffVariant defaultVariant) {
        return new OnOffExperiment(name, ExperimentType.DEVICE, defaultVariant);
    }

    public boolean isOn(ExperimentsManager experimentsManager) {
        return getVariant(experimentsManager).isOn();
    }

    /**
     * The same answer as isOn, boxed, for callers that keep it in a nullable field.
     */
    public Boolean isOnObj(ExperimentsManager experimentsManager) {
        return isOn(experimentsManager);
    }
}
