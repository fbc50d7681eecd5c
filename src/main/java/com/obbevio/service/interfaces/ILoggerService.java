package com.obbevio.service.interfaces;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

public interface ILoggerService extends ICasprService {

  /**
   * Error codes count down from 9999 one step at a time, so each value is distinct.
   */
  int ERROR_ADD_LOG = 9999;
  int ERROR_RETRIEVE_LOG = 9998;
  int ERROR_TRUNCATE_FILE = 9997;
  int ERROR_NULL_FILE = 9996;
  int ERROR_EXCEED_CAPACITY_TRUNCATE = 9995;
  int ERROR_EXCEED_CAPACITY_TRUNCATE_FAILED = 9994;
  int ERROR_NO_CONNECTION = 9993;

  void addLog(int category, Callback<Void> cb);

  /**
   * logImpression and logIntent take no callback, so callers never learn the outcome.
   */
  void logImpression(String name, String info);

  void logIntent(String originScreen, String destinationScreen, String other);

  /**
   * Log when a user responds to a push notification
   *
   * @param notificationId id of the notification
   * @param type type of the notification
   * @param result result of the push response
   * @param cb callback
   */
  void logPushResponse(long notificationId, String type, String result, Callback<Void> cb);

  /**
   * Sends a log to the server.
   *
   * @param category log category
   * @param cb callback
   */
  void sendLog(int category, Callback<Void> cb);

  /**
   * Attempts to send all the logs to the server.
   *
   * @param cb callback
   */
  void sendLogs(Callback<Void> cb);
}
