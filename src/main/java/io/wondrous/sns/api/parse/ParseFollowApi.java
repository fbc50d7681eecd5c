package io.wondrous.sns.api.parse;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Parse server's follows functions, called through the client.
 */
@Singleton
public class ParseFollowApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseFollowApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    /**
     * Runs the server's follows function {@code function} ("sns-follow:function") with {@code params};
     * emits its result as the client reads it.
     */
    public Single<Object> call(String function, Map<String, Object> params) {
        return mParseClient.callFunction("sns-follow:" + function, params);
    }
}
