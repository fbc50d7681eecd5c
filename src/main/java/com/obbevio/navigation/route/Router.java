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

    public enum RouteType {
        INVALID_ROUTE_ID,
        HOME,
        PROFILE,
        PROFILE_PRIMARY,
        PROFILE_VIEWER,
        COMMENTS,
        CHAT,
        CONVERSATIONS,
        MESSAGES,
        LUV,
        SETTINGS,
        SUPPORT,
        PHOTO,
        PHOTO_SEND,
        PHOTO_SEND_MULTIPLE,
        PHOTO_VIEW,
        ADD_PHOTO,
        BROWSE,
        FRIENDS,
        FRIENDS_DEFAULT,
        FRIENDS_FIND,
        FRIENDS_INVITES,
        FRIENDS_NEW,
        FRIENDS_REQUEST_ALL,
        MEETME,
        MEETME_YES,
        PETS,
        PETS_PROFILE,
        STORE,
        VIEWERS,
        VERIFY_PHISHED_ACCOUNT,
        FEED_POST,
        STREAM_FEED,
        STREAM_FEED_BY_TAB,
        TMG_BROADCAST,
        VIDEO_CALL
    }

    public final Context mContext;

    /**
     * Kept in the order the routes were added, which is the order resolve tries them in.
     */
    public final Map<RouteType, Route> mRoutes = new LinkedHashMap<>();

    public Router(Context context) {
        mContext = context;
    }

    @Nullable
    public Route getRoute(RouteType type) {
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
