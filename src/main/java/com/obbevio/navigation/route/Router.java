package com.obbevio.navigation.route;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the app's routes by type and finds the one an incoming intent asks for.
 */
public class Router {

    public final Context mContext;

    /**
     * Kept in the order the routes were added, which is the order resolve tries them in.
     */
    public final Map<TaggedRouter.RouteType, Route> mRoutes = new LinkedHashMap<>();

    public Router(Context context) {
        mContext = context;
    }

    @Nullable
    public Route getRoute(TaggedRouter.RouteType type) {
        return mRoutes.get(type);
    }

    /**
     * The first route, in the order added, that matches the intent, with the values of its
     * placeholders; null when none does.
     */
    @Nullable
    public RouteInfo resolve(Intent intent) {
        for (Route route : mRoutes.values()) {
            RouteInfo info = route.match(intent);
            if (info != null) {
                return info;
            }
        }
        return null;
    }
}
