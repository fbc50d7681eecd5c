package com.obbevio.data.alerts;

import com.obbevio.api.v1.model.Alerts;

/**
 * Told each time the user's alert counts change.
 */
public interface OnAlertsChangedCallback {

    void onAlertsChanged(Alerts alerts);
}
