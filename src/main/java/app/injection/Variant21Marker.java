package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 21. It carries nothing; callers pass null.
 */
public final class Variant21Marker {

    private Variant21Marker() {
    }
}
