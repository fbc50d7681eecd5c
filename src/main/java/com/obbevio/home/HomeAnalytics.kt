/*
 * Sends each home item action to AnalyticsManager, as a click on the item's log item, and to
 * FirebaseLogger.
 */
package com.obbevio.home

import com.obbevio.util.analytics.AnalyticsManager
import com.obbevio.util.analytics.loggers.FirebaseLogger

class HomeAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val firebaseLogger: FirebaseLogger
) {

  fun logUserHomeItemAction(action: HomeItemAction) {
    analyticsManager.logTaggedClick(action.item.logItem)
    firebaseLogger.logHomeItemAction(action)
  }
}
