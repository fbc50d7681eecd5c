package io.wondrous.sns.api.parse;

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
}
