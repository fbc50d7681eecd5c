package com.appnexus.pricecheck.core;

/**
 * PriceCheck was set up with ad units it can't use.
 */
public class PriceCheckException extends Exception {

    public enum PriceCheckError {
        NULL_CONTEXT,
        EMPTY_ADUNITS,
        AD_UNIT_MULTIPLE_REGISTRATION,
        BANNER_AD_UNIT_NO_SIZE,
        AD_UNIT_NO_DEMAND_SOURCE
    }

    public final PriceCheckError error;

    public PriceCheckException(PriceCheckError error) {
        super(error.name());
        this.error = error;
    }
}
