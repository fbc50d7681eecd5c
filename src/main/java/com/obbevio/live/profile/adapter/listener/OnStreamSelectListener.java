package com.obbevio.live.profile.adapter.listener;

import com.obbevio.api.v1.model.Stream;

/**
 * Told which stream the user picked from a stream row or card.
 */
public interface OnStreamSelectListener {
    void onStreamSelect(Stream stream);
}
