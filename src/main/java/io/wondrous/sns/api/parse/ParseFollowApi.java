package io.wondrous.sns.api.parse;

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
}
