package com.obbevio.service;

import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.alerts.AlertCounts;
import com.obbevio.service.helpers.AlertsServiceHelper;
import com.obbevio.service.interfaces.IAlertsService;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's alert counts: stored in the alerts table and mirrored in the user's AlertCounts.
 * The alerts feed has no endpoint yet, so that request ends in an error.
 */
public class AlertsService extends TaggedService implements IAlertsService {

    @Inject public MessagesApi mMessagesApi;

    public AlertsService() {
        super("AlertsService");
    }

    @Override
    public void getAlerts(String userId, Callback<List<Alert>> cb) {
        List<Alert> alerts = mMessagesApi.getAlerts();
        AlertCounts counts = userComponent(userId).alertCounts();
        AlertsServiceHelper.replaceAlerts(contract(userId), alerts, counts.meetmeMatches(), counts.meetmeLikes(),
                counts.friendRequest());
        cb.onSuccess(alerts);
    }

    @Override
    public void getAlertsFeed(String userId, long latestTimestamp, int count, Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("MessagesApi has no alerts feed endpoint");
    }

    @Override
    public void updateCount(String userId, AlertType alert, int updatedCount) {
        AlertCounts counts = userComponent(userId).alertCounts();
        AlertsServiceHelper.updateAlertCount(contract(userId), alert, updatedCount,
                counts.meetmeMatches(), counts.meetmeLikes(), counts.friendRequest());
    }

    @Override
    public void markAlertsRead(String userId) {
        mMessagesApi.markAlertsRead();
    }
}
