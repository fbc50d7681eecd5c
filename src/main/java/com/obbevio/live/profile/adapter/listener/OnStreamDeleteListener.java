package com.obbevio.live.profile.adapter.listener;

import com.obbevio.api.v1.model.Stream;

/**
 * Told when the user asks to delete a stream.
 */
public interface OnStreamDeleteListener {
    void onStreamDelete(Stream stream);
}
