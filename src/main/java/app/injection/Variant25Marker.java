package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 25. It carries nothing; callers pass null.
 */
public final class Variant25Marker {

    private Variant25Marker() {
    }
}
