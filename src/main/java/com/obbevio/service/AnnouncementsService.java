/*
 * Fetches the announcement for one category and replaces that category's row in the user's
 * announcements table, then hands the result to the callback.
 */
package com.obbevio.service;

import android.content.ContentValues;
import android.net.Uri;

import com.obbevio.api.v1.AnnouncementsApi;
import com.obbevio.api.v1.model.Announcement;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IAnnouncementsService;

import javax.inject.Inject;

/**
 * Announcements by category, from AnnouncementsApi into the announcements table.
 */
public class AnnouncementsService extends TaggedService implements IAnnouncementsService {

    @Inject public AnnouncementsApi mAnnouncementsApi;

    public AnnouncementsService() {
        super("AnnouncementsService");
    }

    @Override
    public void getAnnouncements(String userId, Announcement.Category category, Callback<Announcement> cb) {
        // category.toString() is both the API argument and the key stored in the category column.
        Announcement announcement = mAnnouncementsApi.getAnnouncements(category.toString());
        // The category's stored announcement is replaced, so the screens reading the table see
        // the new one.
        ContractFacade contract = contract(userId);
        Uri uri = contract.announcementsContract.contentUri;
        // The delete runs even when the API returns null, so a category with no current
        // announcement ends up with no stored row.
        contract.contentResolver.delete(uri, "category = ?", new String[]{category.toString()});
        if (announcement != null) {
            ContentValues cv = new ContentValues();
            cv.put("announcement_id", announcement.getAnnouncementId());
            cv.put("start_time", announcement.getStartTime());
            cv.put("end_time", announcement.getEndTime());
            cv.put("announcement_type", announcement.getType());
            cv.put("bonus_percent", announcement.getGoldBonus());
            // The stored category is the requested one, which matches the delete's selection, so
            // the next call for this category replaces this row.
            cv.put("category", category.toString());
            cv.put("title", announcement.getTitle());
            cv.put("text", announcement.getText());
            contract.contentResolver.insert(uri, cv);
        }
        // The callback gets the announcement exactly as returned, which may be null.
        cb.onSuccess(announcement);
    }
}
