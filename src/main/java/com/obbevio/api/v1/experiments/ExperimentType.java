package com.obbevio.api.v1.experiments;

/**
 * Whether an experiment's variant is chosen per user or per device.
 */
public enum ExperimentType {
    USER,
    DEVICE
}
