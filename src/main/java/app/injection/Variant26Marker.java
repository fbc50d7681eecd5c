package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 26. It carries nothing; callers pass null.
 */
public final class Variant26Marker {

    private Variant26Marker() {
    }
}
