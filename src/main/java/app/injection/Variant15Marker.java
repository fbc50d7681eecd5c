package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 15. It carries nothing; callers pass null.
 */
public final class Variant15Marker {

    private Variant15Marker() {
    }
}
