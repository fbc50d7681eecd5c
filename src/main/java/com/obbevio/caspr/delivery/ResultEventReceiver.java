/*
 * Listener that ResultReceiver calls with each result event it receives.
 */
package com.obbevio.caspr.delivery;

import com.obbevio.caspr.callback.Event;

public interface ResultEventReceiver {
    void onResult(Event.ResultEvent event);
}
