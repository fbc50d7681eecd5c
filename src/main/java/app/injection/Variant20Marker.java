package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 20. It carries nothing; callers pass null.
 */
public final class Variant20Marker {

    private Variant20Marker() {
    }
}
