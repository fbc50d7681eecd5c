package io.wondrous.sns.api.parse;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Parse server's leaderboards functions, called through the client.
 */
@Singleton
public class ParseLeaderboardApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseLeaderboardApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    /**
     * Runs the server's leaderboards function {@code function} ("sns-leaderboards:function") with {@code params};
     * emits its result as the client reads it.
     */
    public Single<Object> call(String function, Map<String, Object> params) {
        return mParseClient.callFunction("sns-leaderboards:" + function, params);
    }
}
