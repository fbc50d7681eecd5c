package outline.helper.common.util;

import com.obbevio.navigation.route.RouteFilter;

/**
 * Builds the route filters of the app's web pages.
 */
public final class TextBuilderHelper {

    private TextBuilderHelper() { }

    /**
     * A filter for the given action and page path, e.g. (ACTION_VIEW, "profile.html").
     */
    public static RouteFilter createFilter(String action, String path) {
        return new RouteFilter(action).setPath(path);
    }
}
