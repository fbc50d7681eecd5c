/*
 * Hands out VerificationComponent builders from its Companion; the static block reads Companion,
 * forcing VerificationComponent to initialize when this class loads.
 */
package io.wondrous.sns.di;

public abstract class VerificationComponentFactory {

    static {
        VerificationComponent.Companion companion = VerificationComponent.Companion;
    }

    public static VerificationComponent.Builder createBuilder() {
        return VerificationComponent.Companion.builder();
    }
}
