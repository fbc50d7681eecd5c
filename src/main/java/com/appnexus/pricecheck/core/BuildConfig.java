package com.appnexus.pricecheck.core;

@SuppressWarnings("all")
public final class BuildConfig {
    /** Default value of PriceCheckGlobalConfig.enabled */
    public final static Boolean ENABLED = true;
}
