/*
 * Gson-mapped push message behind GcmResponse. The alert text sits inside a nested gcm object, the
 * counters under others and the notification under __payload__, and getCount joins the counters
 * and the payload.
 */
package com.obbevio.gcm.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obbevio.gcm.model.GcmAlertCounters;
import com.obbevio.gcm.model.TaggedNotification;

public class GcmResponseImpl implements GcmResponse {

    static class Gcm {
        @SerializedName("alert")
        public String alert;

        public Gcm() {}
    }

    @SerializedName("gcm")
    @Nullable
    public Gcm gcm;

    @SerializedName("others")
    @Nullable
    public GcmAlertCounters alertCounters;

    @SerializedName("target_user_id")
    public String targetUserId;

    @SerializedName("__payload__")
    public TaggedNotification payload;

    @Override
    public String getAlert() {
        // Null when the JSON has no gcm object.
        return gcm != null ? gcm.alert : null;
    }

    @Override
    public GcmAlertCounters getAlertCounters() {
        return alertCounters;
    }

    @Override
    public TaggedNotification getPayload() {
        return payload;
    }

    @Override
    public String getTargetUserId() {
        return targetUserId;
    }

    @Override
    public int getCount() {
        // Looks up the counter for the payload's own alert type; if either part is missing, the
        // count is 0.
        if (alertCounters != null && payload != null) {
            return alertCounters.getCount(payload.getAlertType());
        }
        return 0;
    }
}
