/*
 * Builds the launch intent for a live broadcast viewer. The constructor binds the TMG_BROADCAST
 * type and the tmg_broadcast.html VIEW filter to SnsBroadcastActivity, and toIntent turns the
 * route's parameter pairs into extras through LiveBroadcastIntentBuilder.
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

public class TmgBroadcastRoute extends Route {

    public TmgBroadcastRoute() {
        super(TaggedRouter.RouteType.TMG_BROADCAST, TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "tmg_broadcast.html"), SnsBroadcastActivity.class);
    }

    @Nullable
    @Override
    public Intent toIntent(Context context, List<Pair<String, String>> params) {
        // Pairs are flattened into a HashMap, so a repeated key keeps its last value, and an
        // absent key yields null for the id or source.
        Map<String, String> paramMap = new HashMap<>();
        for (Pair<String, String> p: params) {
            paramMap.put(p.first, p.second);
        }

        LiveBroadcastIntentBuilder intentBuilder =
                new LiveBroadcastIntentBuilder(SnsBroadcastActivity.createIntent(context));
        String broadcastId = paramMap.get("parse_user_id");
        intentBuilder.validateNotBroadcaster();
        intentBuilder.intent.putExtra("broadcaster_id", broadcastId);
        intentBuilder.setSource(paramMap.get("tmg_broadcast_source"));
        return intentBuilder.build();
    }
}
