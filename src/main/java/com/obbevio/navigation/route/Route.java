/*
 * Route tests incoming intents against a RouteFilter and, on a match, turns the filter's
 * placeholder query parameters into named values held in a RouteInfo. toIntent then builds an
 * explicit intent to the route's activity. Its data is the canonical route URI plus the route id,
 * with those values added as query parameters and also as string extras. getId(Uri) and
 * hasCanonicalRoute read such URIs back, and Builder collects the constructor arguments together
 * with string extras.
 */
package com.obbevio.navigation.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.obbevio.model.HomeItem;
import com.obbevio.util.EnumUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class Route {

    // Base of the URIs that routes put into the intents they create
    public static final Uri CANONICAL_ROUTE_URI = Uri.parse("content://android-router/route");

    public TaggedRouter.RouteType mId;
    public HomeItem.HomeItemType mHomeItemType;
    public RouteFilter mFilter;
    public Uri mRouteUri;
    public Class<? extends Activity> mActivityClass;
    public Bundle mActivityExtras;

    /**
     * Only this constructor sets mHomeItemType; the other two leave it null.
     */
    public Route(TaggedRouter.RouteType id,
                 RouteFilter filter,
                 HomeItem.HomeItemType homeItemType,
                 Class<? extends Activity> clazz,
                 Bundle extras) {
        this(id, filter, clazz, extras);
        mHomeItemType = homeItemType;
    }

    public Route(TaggedRouter.RouteType id, RouteFilter filter, Class<? extends Activity> clazz) {
        this(id, filter, clazz, null);
    }

    public Route(TaggedRouter.RouteType id, RouteFilter filter, Class<? extends Activity> clazz, Bundle extras) {
        mId = id;
        mFilter = filter;
        // The id's text becomes the last path segment, which getId(Uri) later reads back.
        mRouteUri = CANONICAL_ROUTE_URI.buildUpon()
                .appendPath(id.toString())
                .build();
        mActivityClass = clazz;
        mActivityExtras = extras;
    }

    /**
     * Splits the raw encoded query on '&' to learn each name, then looks up each value with
     * getQueryParameter. For example, "a=1&b&a=2" gives the names a, b, a and the pairs (a,"1"),
     * (b,""), (a,"1"), because getQueryParameter returns the first value of a repeated name.
     */
    public static List<Pair<String, String>> getParameters(Uri uri) {
        List<Pair<String, String>> result = new ArrayList<>();
        // no easy way to query all parameters - the following code is hacking it around
        if (uri.isOpaque()) {
            // Opaque URIs such as mailto:x have no query that Uri can parse, so they are rejected
            // rather than given an empty list.
            throw new UnsupportedOperationException("This isn't a hierarchical URI.");
        }

        String query = uri.getEncodedQuery();
        if (query == null) {
            return result;
        }

        List<String> parameters = new ArrayList<>();
        int start = 0;
        do {
            int nextAmpersand = query.indexOf('&', start);
            int end = nextAmpersand != -1 ? nextAmpersand : query.length();

            int separator = query.indexOf('=', start);
            // An '=' past this parameter's '&', or no '=' at all, means the parameter has no
            // value, so the whole segment is its name.
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            // Names are decoded because getQueryParameter takes a decoded key.
            parameters.add(Uri.decode(name));

            // Move start past the end of this parameter.
            start = end + 1;
        } while (start < query.length());

        for(String key : parameters){
            result.add(Pair.create(key, uri.getQueryParameter(key)));
        }
        return result;
    }

    /**
     * Compares string prefixes, so any data URI that begins with the canonical route URI counts,
     * with or without a route id.
     */
    public static boolean hasCanonicalRoute(Intent intent) {
        Uri uri = intent.getData();
        return uri != null && uri.toString().startsWith(CANONICAL_ROUTE_URI.toString());
    }

    public Bundle getExtras() {
        return mActivityExtras;
    }

    public HomeItem.HomeItemType getHomeItemType() {
        return mHomeItemType;
    }

    /**
     * Reads the route id from the last path segment of a URI built by toIntent, passing
     * INVALID_ROUTE_ID to EnumUtils.findByNameIgnoreCase as its default.
     */
    public static TaggedRouter.RouteType getId(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        return EnumUtils.findByNameIgnoreCase(lastPathSegment, TaggedRouter.RouteType.values(), TaggedRouter.RouteType.INVALID_ROUTE_ID);
    }

    public TaggedRouter.RouteType getId() {
        return mId;
    }

    /**
     * A match needs the filter's action, host and path each to be null or equal to the intent's,
     * and every filter query parameter to be a placeholder or equal to the URI's value. For
     * example, path /newsfeed_item.html with id={timestamp}, checked against
     * .../newsfeed_item.html?id=42, yields a RouteInfo holding (timestamp, 42); any mismatch
     * returns null.
     */
    public RouteInfo match(Intent intent) {
        boolean matches = false;
        String action = mFilter.action;
        if (action == null || action.equals(intent.getAction())) {
            // get the URI - if there is one
            Uri uri = intent.getData();
            String uriHost = null;
            String uriPath = null;
            if (uri != null) {
                uriHost = uri.getHost();
                uriPath = uri.getPath();
            }
            // With no data URI, host and path stay null, so only a filter that sets neither can
            // match.
            if ((mFilter.host == null || mFilter.host.equals(uriHost))
                    && (mFilter.path == null || mFilter.path.equals(uriPath))) {
                matches = true;
                // check for all query parameters of the filter; a placeholder matches any value,
                // a concrete value has to be equal and a missing value never matches
                for (Pair<String, String> parameter : mFilter.queryParameters) {
                    String key = parameter.first;
                    String value = parameter.second;
                    // A null filter value never matches; a placeholder passes here even when the
                    // URI lacks the parameter.
                    if (value == null || !(RouteFilter.placeholderPattern.matcher(value).matches()
                            || value.equals(uri.getQueryParameter(key)))) {
                        matches = false;
                        break;
                    }
                }
            }
        }
        if (matches) {
            // collect the values of all placeholders
            Uri uri = intent.getData();
            List<Pair<String, String>> evaluatedParameters = new ArrayList<>();
            if (mFilter.queryParameters.size() != 0 && uri != null) {
                // Filter entries without a placeholder are only checked, never copied into the
                // result.
                for (Pair<String, String> parameter : mFilter.queryParameters) {
                    String parameterName = parameter.first;
                    String parameterValue = parameter.second;
                    Matcher matcher = RouteFilter.placeholderPattern.matcher(parameterValue);
                    if (matcher.matches()) {
                        // Group 1 is the text between the braces, for example timestamp for
                        // {timestamp}, and it replaces the URL's parameter name in the result.
                        String named = matcher.group(1);
                        String value = uri.getQueryParameter(parameterName);
                        if (value == null) {
                            // A placeholder whose parameter is absent from the URI makes the whole
                            // match fail, even though the check above accepted it.
                            return null;
                        }
                        evaluatedParameters.add(Pair.create(named, value));
                    }
                }
            }
            return new RouteInfo(this, evaluatedParameters);
        }
        return null;
    }

    /**
     * Returns null when the route has no activity class, for example a Builder route built without
     * one; subclasses such as FeedPostRoute call this first.
     */
    @Nullable
    public Intent toIntent(Context context, List<Pair<String, String>> parameters) {
        if (mActivityClass == null) {
            return null;
        }
        return toIntent(context, mActivityClass, parameters);
    }

    /**
     * Each parameter goes into the data URI as a query parameter and into the extras as a string,
     * and null parameters leave only the route id in the URI. mActivityExtras are added last, so a
     * fixed extra overrides a parameter with the same name.
     */
    public Intent toIntent(Context context,
                           Class<? extends Activity> activityClass,
                           List<Pair<String, String>> parameters) {
        Intent intent = new Intent(context, activityClass);
        // we build an URI which consists of the CANONICAL_ROUTE_URI, the route id and the passed
        // parameters.
        Uri.Builder builder = mRouteUri.buildUpon();
        if (parameters != null) {
            for (Pair<String, String> pair : parameters) {
                builder.appendQueryParameter(pair.first, pair.second);
                intent.putExtra(pair.first, pair.second);
            }
        }
        intent.setData(builder.build());
        // Copies the filter's action, which may be null.
        intent.setAction(mFilter.action);
        if (mActivityExtras != null) {
            intent.putExtras(mActivityExtras);
        }
        return intent;
    }

    /**
     * Holds Route constructor arguments; homeItemType and activityClass are assigned directly to
     * the fields, and build passes them on as they are, including null.
     */
    public static class Builder {
        public TaggedRouter.RouteType routeType;
        public RouteFilter filter;
        public HomeItem.HomeItemType homeItemType;
        public Class<? extends Activity> activityClass;
        public Bundle extras;

        public Builder(TaggedRouter.RouteType routeType, RouteFilter routeFilter) {
            this.routeType = routeType;
            this.filter = routeFilter;
        }

        public Builder putExtra(String name, String value) {
            // The Bundle is created lazily, so a Builder with no extras gives a Route whose
            // getExtras returns null; Routes built from one Builder share this Bundle object.
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString(name, value);
            return this;
        }

        public Route build() {
            return new Route(routeType, filter, homeItemType, activityClass, extras);
        }
    }
}
