package com.obbevio.util.analytics.events;

/**
 * The events that annotated entry points log, as one analytics service receives them.
 */
public interface AnalyticsEvents {

    void petBought();

    void messageSent();

    void feedPosted();

    void meetmeVote(boolean positive);

    void invited();

    void screenViewed(String screen);

    void signedUp();
}
