package navigation;

/**
 * What the graph binds to the browse deep-link provider.
 */
public interface NavigationDelegate {
}
