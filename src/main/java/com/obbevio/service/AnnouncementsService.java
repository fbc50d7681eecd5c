package com.obbevio.service;

import com.obbevio.api.v1.AnnouncementsApi;
import com.obbevio.api.v1.model.Announcement;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IAnnouncementsService;

import javax.inject.Inject;

/**
 * Announcements by category, from AnnouncementsApi.
 */
public class AnnouncementsService extends TaggedService implements IAnnouncementsService {

    @Inject public AnnouncementsApi mAnnouncementsApi;

    public AnnouncementsService() {
        super("AnnouncementsService");
    }

    @Override
    public void getAnnouncements(String userId, Announcement.Category category, Callback<Announcement> cb) {
        cb.onSuccess(mAnnouncementsApi.getAnnouncements(category.toString()));
    }
}
