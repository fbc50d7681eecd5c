package io.wondrous.sns.api.parse;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Parse server's profiles functions, called through the client.
 */
@Singleton
public class ParseProfileApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseProfileApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    /**
     * Runs the server's profiles function {@code function} ("sns-profile:function") with {@code params};
     * emits its result as the client reads it.
     */
    public Single<Object> call(String function, Map<String, Object> params) {
        return mParseClient.callFunction("sns-profile:" + function, params);
    }
}
