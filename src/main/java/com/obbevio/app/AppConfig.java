/*
 * Merges three config interfaces into one type that cannot be instantiated.
 */
package com.obbevio.app;

public final class AppConfig
    implements DefaultAppConfig, BuildAppConfig, VariantAppConfig {

    public AppConfig() {
        throw new AssertionError("No instances");
    }
}
