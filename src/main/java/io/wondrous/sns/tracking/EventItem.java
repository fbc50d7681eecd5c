package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;

/**
 * One logged event waiting to be sent.
 */
public class EventItem {

    @NonNull
    public final Event event;

    public EventItem(@NonNull Event event) {
        this.event = event;
    }

    @NonNull
    @Override
    public String toString() {
        return "EventItem{" + event + "}";
    }
}
