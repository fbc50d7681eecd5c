/*
 * Turns the raw announcements result map into a list of web link items and an auto-paging
 * interval. The constructor parses every entry of the items list, keeps only those whose type is
 * webLink, then converts speedInSecs to milliseconds.
 */
package io.wondrous.sns.api.parse.response;

import androidx.annotation.NonNull;

import io.wondrous.sns.api.parse.model.ParseSnsAnnouncementItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ParseAnnouncementsResponse {

    public static final String TYPE_WEB_LINK = "webLink";

    @NonNull
    public List<ParseSnsAnnouncementItem> mAnnouncements = new ArrayList<>();
    public long mAutoPageInterval;

    public ParseAnnouncementsResponse(@NonNull Map<String,Object> response) {
        Object items = response.get("items");
        // A missing or non-list items value leaves the announcement list empty rather than
        // failing.
        if (items instanceof List) {
            List<HashMap> ribbonItems = (List) items;
            for (HashMap item : ribbonItems) {
                // Parsing happens before the type check, so an entry of any type that lacks a
                // required key still fails the whole response.
                ParseSnsAnnouncementItem ribbonItem = new ParseSnsAnnouncementItem(item);
                // only web link announcements are kept
                if (TYPE_WEB_LINK.equals(ribbonItem.getType())) {
                    mAnnouncements.add(ribbonItem);
                }
            }
        }

        Object speedInSecs = response.get("speedInSecs");
        // Without a numeric speedInSecs the interval stays 0. A fractional value is truncated by
        // longValue, e.g. 2.5 becomes 2 and then 2000 ms.
        if (speedInSecs instanceof Number) {
            Number value = ((Number) speedInSecs);
            mAutoPageInterval = TimeUnit.SECONDS.toMillis(value.longValue());
        }

    }

    @NonNull
    public List<ParseSnsAnnouncementItem> getAnnouncements() {
        return mAnnouncements;
    }

    public long getAutoPageInterval() {
        return mAutoPageInterval;
    }
}
