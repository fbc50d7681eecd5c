package com.obbevio.util.analytics;

/**
 * The analytics services an annotated entry point can be logged to.
 */
public enum LoggerType {
    APPS_FLYER
}
