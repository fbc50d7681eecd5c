package app.sticker;

/**
 * Only tells two constructors apart; carries nothing.
 */
public final class BuilderMarker {
}
