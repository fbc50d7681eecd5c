/*
 * Read access to a decoded push message and its alert text, counters, payload, target user and
 * count.
 */
package com.obbevio.gcm.response;

import com.obbevio.gcm.model.GcmAlertCounters;
import com.obbevio.gcm.model.TaggedNotification;

public interface GcmResponse {
    String getAlert();

    GcmAlertCounters getAlertCounters();

    TaggedNotification getPayload();

    String getTargetUserId();

    int getCount();
}
