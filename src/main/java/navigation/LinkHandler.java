package navigation;

/**
 * A deep-link handler; the graph uses it as the {@link NavigationHandler}.
 */
public interface LinkHandler extends NavigationHandler {
}
