/*
 * Holds one static SnsClockProvider created at class load; not instantiable.
 */
package io.wondrous.sns.di;

public final class VerificationComponentDefaults {
    public static final SnsClockProvider instance = new SnsClockProvider();

    private VerificationComponentDefaults() {

    }
}
