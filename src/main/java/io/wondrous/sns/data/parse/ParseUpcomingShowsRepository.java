/*
 * Builds the upcoming-shows list from the Parse API's raw map response. A fixed image-only entry
 * always comes first, followed by one show per map in "userList" that has a user. Each show takes
 * its user through the converter and its followed flag from the map, while the other fields are
 * fixed or random.
 */
package io.wondrous.sns.data.parse;

import io.reactivex.Single;
import io.wondrous.sns.api.parse.ParseUpcomingShowsApi;
import io.wondrous.sns.api.parse.model.ParseSnsUserDetails;
import io.wondrous.sns.data.UpcomingShowsRepository;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.UpcomingShow;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ParseUpcomingShowsRepository implements UpcomingShowsRepository {

    public final ParseUpcomingShowsApi api;
    public final ParseConverter converter;

    public ParseUpcomingShowsRepository(ParseConverter converter,
                                        ParseUpcomingShowsApi api) {
        this.api = api;
        this.converter = converter;
    }

    @Override
    public Single<List<UpcomingShow>> getUpcomingShows() {
        return api.getUpcomingShows()
                .map(this::buildUpcomingShows);
    }

    public List buildUpcomingShows(HashMap response) throws Exception {
        ArrayList<UpcomingShow> upcomingShows = new ArrayList<>();
        // Added before reading the response, so the list is never empty, even when "userList" is
        // absent.
        upcomingShows.add(new UpcomingShow("http://movies.example/images/founder_bulletin/video/400/upcoming_shows.png"));

        Object userList = response.get("userList");
        if (userList instanceof List) {
            // One Random serves the whole loop, so each show's two flags are drawn fresh on each
            // build.
            Random random = new Random();
            for (Object rawObject : ((List) userList)) {
                // Entries that are not maps are skipped silently.
                if (!(rawObject instanceof Map)) {
                    continue;
                }
                Map map = (Map)rawObject;
                // The unboxing cast throws when "followed" is missing or not a Boolean, which
                // fails the whole Single.
                boolean followed = (boolean)map.get("followed");
                ParseSnsUserDetails user = (ParseSnsUserDetails)map.get("user");
                // Entries with a null user are skipped, but only after "followed" has already been
                // read.
                if (user != null) {
                    // The converter gets null as its second argument. The start time is now plus
                    // 100,000,000 ms, about 27.8 hours ahead.
                    upcomingShows.add(new UpcomingShow("", converter.convertUserDetails(user, null),
                            followed, random.nextBoolean(), random.nextBoolean(), SnsBadgeTier.TIER_NONE,
                            "Test event\nMore info: blah, blah, blah", new Date().getTime() + 100_000_000));
                }
            }
        }

        return upcomingShows;
    }
}
