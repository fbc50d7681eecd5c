package io.wondrous.sns.api.parse;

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
}
