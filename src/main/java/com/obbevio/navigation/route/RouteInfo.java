package com.obbevio.navigation.route;

import android.util.Pair;

import java.util.List;

/**
 * A {@link Route} that matched an intent, with the values its placeholders took.
 */
public class RouteInfo {

    public final Route route;
    public final List<Pair<String, String>> params;

    public RouteInfo(Route route, List<Pair<String, String>> params) {
        this.route = route;
        this.params = params;
    }
}
