package com.obbevio.live.profile.adapter.listener;

import com.obbevio.api.v1.model.Stream;

/**
 * Told which stream the user asked to report from a stream row.
 */
public interface OnStreamReportListener {
    void onStreamReport(Stream stream);
}
