package io.wondrous.sns.api.parse;

import io.reactivex.Single;
import io.wondrous.sns.api.parse.model.ParseDataSnsToken;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Parse server's video functions: the tokens that open a broadcast's channel.
 */
@Singleton
public class ParseVideoApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseVideoApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    public Single<ParseDataSnsToken> fetchViewerToken(String broadcastId) {
        return token("sns-video:fetchViewerToken", broadcastId);
    }

    public Single<ParseDataSnsToken> renewBroadcasterToken(String broadcastId) {
        return token("sns-video:renewBroadcasterToken", broadcastId);
    }

    @SuppressWarnings("unchecked")
    private Single<ParseDataSnsToken> token(String function, String broadcastId) {
        Map<String, Object> params = new HashMap<>();
        params.put("broadcastId", broadcastId);
        return mParseClient.callFunction(function, params)
                .map(result -> new ParseDataSnsToken(broadcastId, (Map<String, Object>) result));
    }

    /**
     * Runs the server's video function {@code function} ("sns-video:function") with {@code params};
     * emits its result as the client reads it.
     */
    public Single<Object> call(String function, Map<String, Object> params) {
        return mParseClient.callFunction("sns-video:" + function, params);
    }
}
