/*
 * Global on/off switch whose starting value is BuildConfig.ENABLED.
 */
package com.appnexus.pricecheck.core;

public class PriceCheckGlobalConfig {

    public static boolean enabled = BuildConfig.ENABLED;

}
