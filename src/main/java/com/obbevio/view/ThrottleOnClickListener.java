package com.obbevio.view;

import android.view.View;

public class ThrottleOnClickListener implements View.OnClickListener {

    /**
     * Clicks within 500 ms of the last accepted one are dropped. lastClickTime starts at 0, so the
     * first click passes.
     */
    private static final long THROTTLE_MS = 500L;

    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        // Strictly greater, so a click exactly 500 ms later is still dropped.
        if (time - lastClickTime > THROTTLE_MS) {
            lastClickTime = time;
            // There is no delegate to call, so a click that passes the throttle throws.
            throw null;
        }
    }

}
