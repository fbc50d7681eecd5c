package providers;

/**
 * The release build's {@link PoProvider}; a new one is made for every injection.
 */
public class DefaultPoProvider implements PoProvider {
}
