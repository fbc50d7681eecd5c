/*
 * Route that opens NewsfeedPostActivity for newsfeed_item.html links, mapping query parameters id
 * and pid to the names timestamp and userid; toIntent stores the timestamp as a long extra and
 * always asks the post to be fetched.
 */
package com.obbevio.navigation.route;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import com.obbevio.feed.NewsfeedPostActivity;
import com.obbevio.model.HomeItem;

import java.util.Iterator;
import java.util.List;

/**
 * Opens a single newsfeed post, identified by its timestamp together with the user id.
 */
public class FeedPostRoute extends Route {

    public FeedPostRoute() {
        super(TaggedRouter.RouteType.FEED_POST, createFilter(), HomeItem.HomeItemType.ITEM_NEWSFEED, NewsfeedPostActivity.class, null);
    }

    /**
     * @return a filter for newsfeed_item.html links carrying the id and pid parameters
     */
    private static RouteFilter createFilter() {
        RouteFilter filter = new RouteFilter(Intent.ACTION_VIEW).setPath("newsfeed_item.html");
        filter.queryParameters.add(new Pair<>("id", "{timestamp}"));
        filter.queryParameters.add(new Pair<>("pid", "{userid}"));
        return filter;
    }

    @Override
    public Intent toIntent(Context context, List<Pair<String, String>> parameters) {
        Intent intent = super.toIntent(context, parameters);

        // The pair has already been written by super.toIntent as a string query parameter and a
        // string extra; removing it here changes the caller's list, so that list must be
        // modifiable.
        for (Iterator<Pair<String, String>> iter = parameters.iterator(); iter.hasNext(); ) {
            Pair<String, String> parameter = iter.next();
            if ("timestamp".equals(parameter.first)) {
                iter.remove();
                try {
                    // A parsed long replaces the string extra stored under the same key; on
                    // NumberFormatException the string extra stays and only an error is logged.
                    long timestamp = Long.parseLong(parameter.second);
                    intent.putExtra("timestamp", timestamp);
                } catch (NumberFormatException ignore) {
                    Log.e("FeedPostRoute", "Malformed URL for newsfeed item, wrong post id");
                }
                // Only the first timestamp pair is handled.
                break;
            }
        }

        // Added whether or not the timestamp parsed.
        intent.putExtra("fetch_post", true);
        return intent;
    }
}
