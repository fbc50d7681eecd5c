package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 16. It carries nothing; callers pass null.
 */
public final class Variant16Marker {

    private Variant16Marker() {
    }
}
