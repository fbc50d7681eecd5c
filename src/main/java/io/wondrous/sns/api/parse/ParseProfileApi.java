package io.wondrous.sns.api.parse;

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
}
