package com.obbevio.service.interfaces;

import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

/**
 * Results come back through callbacks. updateCount and markAlertsRead take no callback, so callers
 * get no outcome.
 */
public interface IAlertsService extends ICasprService {

  /**
   * Get the alerts
   */
  void getAlerts(String userId, Callback<List<Alert>> cb);

  /**
   * Get the list of alerts information for the feed
   */
  void getAlertsFeed(String userId, long latestTimestamp, int count, Callback<PaginationResult> cb);

  /** update the alert count */
  void updateCount(String userId, AlertType alert, int updatedCount);

  /**
   * Mark all alerts as seen
   */
  void markAlertsRead(String userId);

  /**
   * Name of the extra that holds the last time stamp.
   */
  String EXTRA_LAST_TIME_STAMP = "last_time_stamp";
}
