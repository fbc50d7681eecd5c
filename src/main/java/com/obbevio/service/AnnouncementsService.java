package com.obbevio.service;

import com.obbevio.api.v1.AnnouncementsApi;
import com.obbevio.api.v1.model.Announcement;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IAnnouncementsService;

import javax.inject.Inject;

/**
 * Announcements by category. AnnouncementsApi holds no endpoint yet, so a request ends in an error.
 */
public class AnnouncementsService extends TaggedService implements IAnnouncementsService {

    @Inject public AnnouncementsApi mAnnouncementsApi;

    public AnnouncementsService() {
        super("AnnouncementsService");
    }

    @Override
    public void getAnnouncements(String userId, Announcement.Category category, Callback<Announcement> cb) {
        throw new UnsupportedOperationException("AnnouncementsApi has no announcements endpoint");
    }
}
