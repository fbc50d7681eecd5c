/*
 * Static helpers that keep the stored alert rows and three in-memory alert counters (matches,
 * likes, friend requests) in step. refreshAlertsIfStale asks the alerts service for fresh alerts
 * only once the refresh interval has passed since the last sync. replaceAlerts rewrites the whole
 * table, and updateAlertCount writes one type's count only when it changed. Each write path ends
 * in applyAlertCounts, so the counter objects follow what was just stored.
 */
package com.obbevio.service.helpers;

import android.content.ContentValues;
import android.net.Uri;

import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.model.alerts.FriendRequestAlert;
import com.obbevio.model.alerts.MeetmeLikesAlert;
import com.obbevio.model.alerts.MeetmeMatchesAlert;
import com.obbevio.model.mapper.AlertCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.IAlertsService;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.ContentQueries;
import com.obbevio.util.RefreshIntervals;

import java.util.Collections;
import java.util.List;

import logging.ErrorLogger;

public final class AlertsServiceHelper {

  public static void refreshAlertsIfStale(String userId, IAlertsService alertsService, long lastSync) {
    long now = System.currentTimeMillis();

    // Stale when the elapsed time reaches the interval; a lastSync of 0 counts as stale, so the
    // first call always fetches.
    boolean alertIsStale = now - lastSync >= RefreshIntervals.ALERTS;

    if (alertIsStale) {
      // Only onError is overridden here, so a failed fetch is just logged with its code.
      alertsService.getAlerts(userId, new StubCallback<List<Alert>>() {
        @Override
        public void onError(int errorCode) {
          ErrorLogger.log("getAlerts failure: ", errorCode, "AlertsServiceHelper");
        }
      });
    }
  }

  public static void replaceAlerts(ContractFacade contract,
                                   List<Alert> alert,
                                   MeetmeMatchesAlert matchesAlert,
                                   MeetmeLikesAlert likesAlert,
                                   FriendRequestAlert friendRequestAlert) {
    Uri uri = (Uri) contract.alertsTable.contentUri;
    List<ContentValues> contentValues = AlertCursorMapper.toContentValues(alert);

    ContentBatch query = contract.newQuery();
    // Every row is deleted, with a null selection, before the new list is inserted, so types
    // missing from the list leave no old rows; both steps run in one applied batch.
    query.deleteWithSelectionMode(uri, null, null, BatchMode.COLLAPSE);
    query.insertValues(uri, contentValues, BatchMode.COLLAPSE);
    query.applyPendingOperations();

    // Counters are pushed only after the table write has been applied.
    applyAlertCounts(alert, matchesAlert, likesAlert, friendRequestAlert);
  }

  public static void updateAlertCount(ContractFacade contract,
                                      AlertType type,
                                      int count,
                                      MeetmeMatchesAlert matchesAlert,
                                      MeetmeLikesAlert likesAlert,
                                      FriendRequestAlert friendRequestAlert) {
    Uri uri = contract.alertsTable.uriFor(type);
    // Reads the count currently stored for this one type.
    int currentAlertCount = ContentQueries.count(contract.contentResolver, uri, "alert_count", null);

    // Skips the write for unchanged or negative counts. Example: stored 3 and count 3 does
    // nothing, count -1 does nothing, count 5 updates the row and the counter.
    if (currentAlertCount != count && count >= 0) {
      Alert alert = Alert.of(type, count);

      Uri alertUri = contract.alertsTable.uriFor(alert.type());
      ContentValues cv = AlertCursorMapper.toContentValues(alert);

      ContentBatch contentBatch = contract.newQuery();
      contentBatch.updateWithSelection(alertUri, cv, null, null);
      contentBatch.applyPendingOperations();
      applyAlertCounts(Collections.singletonList(alert), matchesAlert, likesAlert
          , friendRequestAlert);
    }
  }

  /**
   * Writes each count of the list as updateAlertCount does for one.
   */
  public static void updateAlertCounts(ContractFacade contract,
                                       List<Alert> alerts,
                                       MeetmeMatchesAlert matchesAlert,
                                       MeetmeLikesAlert likesAlert,
                                       FriendRequestAlert friendRequestAlert) {
    // Each alert is checked and, if changed, written in its own batch, so a list of n alerts runs
    // n queries.
    for (Alert alert : alerts) {
      updateAlertCount(contract, alert.type(), alert.count(), matchesAlert, likesAlert, friendRequestAlert);
    }
  }

  /**
   * Types other than MEET_ME, LIKES_YOU and FRIEND_REQUESTS fall through the switch and change
   * nothing; a counter passed as null is only touched when its type appears.
   */
  public static void applyAlertCounts(List<Alert> alerts,
                                      MeetmeMatchesAlert matchesAlert,
                                      MeetmeLikesAlert likesAlert,
                                      FriendRequestAlert friendRequestAlert) {
    for (Alert alert : alerts) {
      switch (alert.type()) {
        case MEET_ME:
          matchesAlert.update(alert.count());
          break;
        case LIKES_YOU:
          likesAlert.update(alert.count());
          break;
        case FRIEND_REQUESTS:
          friendRequestAlert.update(alert.count());
          break;
      }
    }
  }

  /**
   * Private constructor, so the class is used only through its static methods.
   */
  private AlertsServiceHelper() {
  }
}
