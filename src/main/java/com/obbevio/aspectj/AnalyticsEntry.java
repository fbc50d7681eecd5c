package com.obbevio.aspectj;

import com.obbevio.util.analytics.LoggerType;
import com.obbevio.util.analytics.base.EventLoggers;
import com.obbevio.util.analytics.events.AnalyticsEvents;

/**
 * Handles one kind of entry annotation: logs it to each logger that the annotation asks for.
 */
public abstract class AnalyticsEntry<T> {

    public abstract LoggerType[] getRequestedLoggers(T entry);

    public abstract void handleEntrySpecifics(AnalyticsEvents loggers, T entry);

    @SuppressWarnings("unchecked")
    public void handle(EventLoggers loggers, Object instance) {
        T entry = (T) instance;
        for (LoggerType type : getRequestedLoggers(entry)) {
            switch (type) {
                case APPS_FLYER: handleEntrySpecifics(loggers.mAppsFlyerLogger, entry); break;
            }
        }
    }
}
