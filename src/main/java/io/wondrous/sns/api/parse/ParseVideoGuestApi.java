package io.wondrous.sns.api.parse;

import io.reactivex.Single;
import io.wondrous.sns.api.parse.model.ParseDataSnsToken;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Parse server's functions for guests broadcasting in another user's broadcast.
 */
@Singleton
public class ParseVideoGuestApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseVideoGuestApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    @SuppressWarnings("unchecked")
    public Single<ParseDataSnsToken> requestGuestBroadcasterToken(String broadcastId, String guestId) {
        Map<String, Object> params = new HashMap<>();
        params.put("broadcastId", broadcastId);
        params.put("guestId", guestId);
        return mParseClient.callFunction("sns-video-guest:requestGuestBroadcasterToken", params)
                .map(result -> new ParseDataSnsToken(broadcastId, (Map<String, Object>) result));
    }

    /**
     * Runs the server's video guest function {@code function} ("sns-video-guest:function") with {@code params};
     * emits its result as the client reads it.
     */
    public Single<Object> call(String function, Map<String, Object> params) {
        return mParseClient.callFunction("sns-video-guest:" + function, params);
    }
}
