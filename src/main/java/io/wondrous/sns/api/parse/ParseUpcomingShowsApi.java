/*
 * Requests one leaderboard page from a cloud function, ranked by followers over the total period.
 * The raw result map is returned without further parsing.
 */
package io.wondrous.sns.api.parse;

import io.reactivex.Single;
import io.wondrous.sns.api.parse.request.ParseFunctionRequest;
import io.wondrous.sns.api.parse.request.ParseRequest;

import java.util.HashMap;

import javax.inject.Inject;

public class ParseUpcomingShowsApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseUpcomingShowsApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }


    public Single<HashMap<String, Object>> getUpcomingShows() {
        // Every parameter is fixed, so each call asks for the same first page of up to 20 entries,
        // starting at skip 0.
        return ((ParseFunctionRequest) ParseRequest.function("sns-leaderboards:getLeaders")
                .param("key", "followers")
                .param("period", "total")
                .param("skip", 0)
                .param("pageSize", 20))
                .single(mParseClient);
    }
}
