package com.obbevio.live.profile.adapter.listener;

import com.obbevio.api.v1.model.Stream;

/**
 * Told when the user picks a stream.
 */
public interface OnStreamSelectListener {
    void onStreamSelect(Stream stream);
}
