/*
 * Turns an action Entry annotation into analytics calls. getRequestedLoggers exposes the
 * annotation's logger array, and handleEntrySpecifics maps its action string to one event method.
 */
package com.obbevio.aspectj.entry;

import com.obbevio.aspectj.AnalyticsEntry;
import com.obbevio.aspectj.AnalyticsUtils;
import com.obbevio.util.analytics.LoggerType;
import com.obbevio.util.analytics.events.AnalyticsEvents;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class AnalyticsEntryAction extends AnalyticsEntry<AnalyticsEntryAction.Entry> {

    public static final String PET_BUY = "pet_buy";
    public static final String MESSAGE_SENT = "message_sent";
    public static final String FEED_POST = "feed_post";
    public static final String VOTED = "voted";
    public static final String INVITE = "invite";

    @Override
    public LoggerType[] getRequestedLoggers(Entry entry) {
        return entry.logger();
    }

    @Override
    public void handleEntrySpecifics(AnalyticsEvents loggers, Entry entry) {
        // An action that matches none of the constants, including the default empty string, is
        // recorded to Crashlytics as an error and logs no event.
        switch (entry.action()) {
            case PET_BUY: loggers.petBought(); break;
            case MESSAGE_SENT: loggers.messageSent(); break;
            case FEED_POST: loggers.feedPosted(); break;
            // For example, parameter = "true" calls meetmeVote(true); any other value, including
            // the default empty string, passes false.
            case VOTED: loggers.meetmeVote(AnalyticsUtils.parBoolean(entry.parameter())); break;
            case INVITE: loggers.invited(); break;
            default:
                AnalyticsUtils.showError("unknown analytics log action request: " + entry.action());
        }
    }

    @Target({ElementType.TYPE, ElementType.PACKAGE, ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD })
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {
        String action() default "";

        String parameter() default "";

        LoggerType[] logger() default {};
    }
}
