package com.obbevio.navigation.route;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * {@link RouteFilter} stores several filters (action, host, path, query parameters)
 * that a {@link Route} tests intents against.
 *
 * Additionally, Query parameters can contain placeholders, e.g. `{user_id}`.
 * In that case the filter is matched and the concrete value is then stored in the resulting
 * {@link Pair}, e.g. user_id = `12345`.
 * More than one placeholder can be used.
 */
public class RouteFilter {

    /**
     * Only a value wholly in braces is a placeholder, e.g. "{user_id}" yields "user_id" but
     * "x{id}" is a literal.
     */
    public static final Pattern placeholderPattern = Pattern.compile("^\\{(.*)\\}$");

    public String action = null;
    public String host = null;
    public String path = null;

    /**
     * Order is kept; extracted values come back in this order.
     */
    public List<Pair<String, String>> queryParameters = new ArrayList<>();

    public RouteFilter() {
    }

    public RouteFilter(String action) {
        this.action = action;
    }

    /**
     * path must not be null; a leading slash is added to match Uri.getPath(), e.g.
     * "apps/pets.html" becomes "/apps/pets.html".
     */
    public RouteFilter setPath(String path) {
        if (!path.startsWith("/")) {
            this.path = "/" + path;
        } else {
            this.path = path;
        }
        return this;
    }
}
