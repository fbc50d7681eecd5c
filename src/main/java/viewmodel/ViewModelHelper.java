package viewmodel;

/**
 * Only tells two constructors apart; carries nothing.
 */
public final class ViewModelHelper {
}
