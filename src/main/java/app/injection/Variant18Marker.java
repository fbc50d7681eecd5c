package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 18. It carries nothing; callers pass null.
 */
public final class Variant18Marker {

    private Variant18Marker() {
    }
}
