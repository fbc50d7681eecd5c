package app.injection;

/**
 * Selects the SwitchingProvider constructor for variant 19. It carries nothing; callers pass null.
 */
public final class Variant19Marker {

    private Variant19Marker() {
    }
}
