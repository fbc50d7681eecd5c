/*
 * Route for the page tmg_next_date.html that opens the broadcast activity as a viewer. It matches
 * VIEW intents through a filter built for that page. toIntent turns the matched placeholder pairs
 * into a map, reads the broadcaster id from "parse_user_id" and the source from
 * "tmg_broadcast_source", and builds the intent from them.
 */
package com.obbevio.navigation.route;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.obbevio.sns.SnsBroadcastActivity;

import outline.helper.common.util.TextBuilderHelper;

import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the live broadcast screen as a viewer of a next-date broadcast for the page
 * tmg_next_date.html, like {@link TmgBroadcastRoute} for a plain broadcast.
 */
public class TmgNextDateBroadcastRoute extends Route {

    public TmgNextDateBroadcastRoute() {
        super(TaggedRouter.RouteType.NEXT_DATE, TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "tmg_next_date.html"), SnsBroadcastActivity.class);
    }

    @Nullable
    @Override
    public Intent toIntent(Context context, List<Pair<String, String>> params) {
        // A later pair with the same name overwrites an earlier one, and a missing name gives null
        // for its extra or source.
        Map<String, String> paramMap = new HashMap<>();
        for (Pair<String, String> p: params) {
            paramMap.put(p.first, p.second);
        }

        LiveBroadcastIntentBuilder intentBuilder =
                new LiveBroadcastIntentBuilder(SnsBroadcastActivity.createIntent(context));
        intentBuilder.validateNotBroadcaster();
        intentBuilder.intent.putExtra("broadcaster_id", paramMap.get("parse_user_id"));
        intentBuilder.setSource(paramMap.get("tmg_broadcast_source"));
        return intentBuilder.build();
    }
}
