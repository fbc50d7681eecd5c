package com.obbevio.live.profile.adapter.listener;

import com.obbevio.api.v1.model.Stream;

/**
 * Told when the user reports a stream.
 */
public interface OnStreamReportListener {
    void onStreamReport(Stream stream);
}
