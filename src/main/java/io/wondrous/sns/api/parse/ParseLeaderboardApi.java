package io.wondrous.sns.api.parse;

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
}
