package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 22. It carries nothing; callers pass null.
 */
public final class Variant22Marker {

    private Variant22Marker() {
    }
}
