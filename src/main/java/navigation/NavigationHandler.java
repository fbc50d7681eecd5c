package navigation;

/**
 * What the graph binds to the deep-link module.
 */
public interface NavigationHandler {
}
