/*
 * Gson request body for reporting a video chat user, with a user id, an optional call id and a
 * nullable report file, each serialized under its annotated name.
 */
package io.wondrous.sns.api.tmg.videochat.request;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ReportRequest {

    @SerializedName("reportFile")
    @Nullable
    public String reportFile;

    @SerializedName("userId")
    public String userId;

    @SerializedName("callId")
    public String callId;

    /**
     * This constructor leaves callId null. Use the three-argument form when the report concerns a
     * specific call.
     */
    public ReportRequest(String userId, @Nullable String reportFile) {
        this.userId = userId;
        this.reportFile = reportFile;
    }

    public ReportRequest(String userId, String callId, @Nullable String reportFile) {
        this.userId = userId;
        this.callId = callId;
        this.reportFile = reportFile;
    }
}
