package io.wondrous.sns.api.parse;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Parse server's chat functions, called through the client.
 */
@Singleton
public class ParseChatApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseChatApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    /**
     * Runs the server's chat function {@code function} ("sns-chat:function") with {@code params};
     * emits its result as the client reads it.
     */
    public Single<Object> call(String function, Map<String, Object> params) {
        return mParseClient.callFunction("sns-chat:" + function, params);
    }
}
