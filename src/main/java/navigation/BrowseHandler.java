package navigation;

/**
 * A deep-link provider for browse links; the graph uses it as the {@link NavigationDelegate}.
 */
public interface BrowseHandler extends NavigationDelegate {
}
