package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 17. It carries nothing; callers pass null.
 */
public final class Variant17Marker {

    private Variant17Marker() {
    }
}
