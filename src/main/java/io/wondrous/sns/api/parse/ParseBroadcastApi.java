package io.wondrous.sns.api.parse;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Parse server's broadcasts functions, called through the client.
 */
@Singleton
public class ParseBroadcastApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseBroadcastApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    /**
     * Runs the server's broadcasts function {@code function} ("sns-broadcast:function") with {@code params};
     * emits its result as the client reads it.
     */
    public Single<Object> call(String function, Map<String, Object> params) {
        return mParseClient.callFunction("sns-broadcast:" + function, params);
    }
}
