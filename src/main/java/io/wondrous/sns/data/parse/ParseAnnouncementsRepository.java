/*
 * Loads announcements from the Parse API and turns them into the app's announcement model. Each
 * server item goes through the converter in order. For public requests, a synthetic "signup" entry
 * is added last, and the response's auto-page interval is passed through.
 */
package io.wondrous.sns.data.parse;

import io.reactivex.Single;
import io.wondrous.sns.api.parse.ParseAnnouncementsApi;
import io.wondrous.sns.api.parse.model.ParseSnsAnnouncementItem;
import io.wondrous.sns.api.parse.response.ParseAnnouncementsResponse;
import io.wondrous.sns.data.AnnouncementsRepository;
import io.wondrous.sns.data.model.AnnouncementsResponse;
import io.wondrous.sns.data.model.SnsAnnouncement;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import java.util.ArrayList;
import java.util.List;

public class ParseAnnouncementsRepository implements AnnouncementsRepository {

    public final ParseAnnouncementsApi api;
    public final ParseConverter converter;

    public ParseAnnouncementsRepository(ParseConverter converter,
            ParseAnnouncementsApi api) {
        this.api = api;
        this.converter = converter;
    }

    @Override
    public Single<AnnouncementsResponse> getAnnouncements(boolean isPublic) {
        // Anything buildAnnouncements throws becomes an error of the returned Single.
        return api.getAnnouncements()
                .map(response -> buildAnnouncements(isPublic, response));
    }

    public AnnouncementsResponse buildAnnouncements(boolean isPublic, ParseAnnouncementsResponse response) throws Exception {
        // Presized to the server count; the list grows by one when the signup entry is added.
        List<SnsAnnouncement> announcements = new ArrayList<>(response.getAnnouncements().size());
        for (ParseSnsAnnouncementItem announcement : response.getAnnouncements()) {
            announcements.add(converter.announcement(announcement));
        }

        if (isPublic) {
            // Public requests get an extra "signup" entry at the end
            announcements.add(new SnsAnnouncement("", "", "") {
                @Override
                public String getType() {
                    return "signup";
                }
            });
        }

        // The auto-page interval is copied from the server response unchanged.
        return new AnnouncementsResponse(announcements, response.getAutoPageInterval());
    }
}
