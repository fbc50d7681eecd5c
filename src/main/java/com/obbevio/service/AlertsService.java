/*
 * Fetches alerts and the paged alerts feed from MessagesApi and stores them for the given user.
 * Alerts and counts are written through AlertsServiceHelper, and feed rows through one content
 * batch. The user's current AlertCounts values are handed to the helper with each write. getAlerts
 * and getAlertsFeed report success through their callbacks. The feed's PaginationResult holds the
 * timestamp the caller passes back to get the next page.
 */
package com.obbevio.service;

import android.content.ContentValues;
import android.net.Uri;

import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.api.v1.model.AlertsFeedItem;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.alerts.AlertCounts;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.helpers.AlertsServiceHelper;
import com.obbevio.service.interfaces.IAlertsService;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's alert counts: stored in the alerts table and mirrored in the user's AlertCounts.
 * The alerts feed's items go into the "alerts_feed" rows (their actors into "users"), which the
 * alerts screen reads.
 */
public class AlertsService extends TaggedService implements IAlertsService {

    @Inject public MessagesApi mMessagesApi;

    public AlertsService() {
        super("AlertsService");
    }

    @Override
    public void getAlerts(String userId, Callback<List<Alert>> cb) {
        // The call runs synchronously. If it throws, nothing is stored and the callback is never
        // called.
        List<Alert> alerts = mMessagesApi.getAlerts();
        AlertCounts counts = userComponent(userId).alertCounts();
        AlertsServiceHelper.replaceAlerts(contract(userId), alerts, counts.meetmeMatches(), counts.meetmeLikes(),
                counts.friendRequest());
        cb.onSuccess(alerts);
    }

    @Override
    public void getAlertsFeed(String userId, long latestTimestamp, int count, Callback<PaginationResult> cb) {
        ItemsResponse<AlertsFeedItem> response = mMessagesApi.getAlertsFeed(latestTimestamp, count);
        List<AlertsFeedItem> items = ItemsResponse.itemsOf(response);

        ContractFacade contract = contract(userId);
        ContentBatch batch = contract.newQuery();
        // Both URIs are resolved through the batch, so every delete and insert below is queued and
        // then applied together by applyPendingOperations.
        Uri usersUri = batch.resolveUri((Uri) contract.usersContract.contentUri, BatchMode.COLLAPSE);
        Uri feedUri = batch.resolveUri(contract.alertsTable.feedUri, BatchMode.COLLAPSE);
        // The newest page replaces the feed kept before.
        if (latestTimestamp == 0L) {
            batch.deleteWithSelection(feedUri, null, null);
        }
        // The next page starts before the oldest item of this one.
        long oldest = latestTimestamp;
        for (AlertsFeedItem item : items) {
            // Each item's actor is written as a users row before its feed row, so the
            // actor_user_id of a feed row points at a stored user.
            batch.addInsertOperation(usersUri, UserCursorMapper.toUserContentValues(item.getActor()));
            ContentValues cv = new ContentValues();
            cv.put("actor_user_id", item.getActor().userId());
            cv.put("action_timestamp", item.getActionTimestamp());
            cv.put("alert_type", item.getType());
            cv.put("snippet", item.getSnippet());
            cv.put("content_user_id", item.getUserId());
            cv.put("content_photo_id", item.getPhotoId());
            cv.put("newsfeed_post_timestamp", item.getNewsfeedId());
            cv.put("is_new", item.isNew());
            batch.addInsertOperation(feedUri, cv);
            // After the loop this holds the last item's timestamp: items at 500, 400 and 300 give
            // 300. An empty page leaves latestTimestamp unchanged.
            oldest = item.getActionTimestamp();
        }
        batch.applyPendingOperations();

        // The second value is true when fewer items came back than were asked for. Asking for 20
        // and getting 12 gives true, while exactly 20 gives false even if no more exist.
        cb.onSuccess(new PaginationResult(oldest, items.size() < count));
    }

    @Override
    public void updateCount(String userId, AlertType alert, int updatedCount) {
        // The user's other current counts go to AlertsServiceHelper along with the changed one.
        AlertCounts counts = userComponent(userId).alertCounts();
        AlertsServiceHelper.updateAlertCount(contract(userId), alert, updatedCount,
                counts.meetmeMatches(), counts.meetmeLikes(), counts.friendRequest());
    }

    @Override
    public void markAlertsRead(String userId) {
        // Only the server is told; no local row or count changes here.
        mMessagesApi.markAlertsRead();
    }
}
