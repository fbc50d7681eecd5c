package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 24. It carries nothing; callers pass null.
 */
public final class Variant24Marker {

    private Variant24Marker() {
    }
}
