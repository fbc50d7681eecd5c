/*
 * Fetches the announcement ribbon by calling a named cloud function through the shared client. The
 * returned map is wrapped in a response object that parses and filters the entries.
 */
package io.wondrous.sns.api.parse;

import io.reactivex.Single;
import io.wondrous.sns.api.parse.request.ParseRequest;
import io.wondrous.sns.api.parse.response.ParseAnnouncementsResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ParseAnnouncementsApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseAnnouncementsApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    public Single<ParseAnnouncementsResponse> getAnnouncements(){
        // Nothing is sent until the Single is subscribed, and a failure in parsing the map inside
        // the map step arrives as an error on that Single.
        return ParseRequest.function("sns-video:getEventsRibbon")
                .single(mParseClient)
                .map(ParseAnnouncementsResponse::new);
    }
}
