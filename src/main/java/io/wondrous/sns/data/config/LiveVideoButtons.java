/*
 * Holds fixed, ordered lists of button key strings for streamer and viewer live-video controls,
 * with separate sets for battles, next-date and next-guest modes. Each non-empty list is an
 * unmodifiable wrapper over a fixed-size array list, so add or remove calls throw
 * UnsupportedOperationException. The fields themselves are non-final statics.
 */
package io.wondrous.sns.data.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists of live video button keys.
 */
public final class LiveVideoButtons {
    /**
     * Order in this list is kept exactly as written. It is the longest set, with nine keys.
     */
    public static List<String> STREAMER_BUTTONS_DEFAULT_SORT = Collections.unmodifiableList(Arrays.asList(
        "battles",
        "nextDate",
        "magicMenu",
        "guest",
        "camera",
        "onscreenMessaging",
        "polls",
        "rank",
        "favoriteBlast")
    );

    /**
     * The streamer buttons when no other set applies.
     */
    public static List<String> DEFAULT = STREAMER_BUTTONS_DEFAULT_SORT;

    /**
     * STREAMER_OVERFLOW_BUTTONS_DEFAULT_SORT and STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT both hold
     * the same shared immutable empty list.
     */
    public static List<String> STREAMER_OVERFLOW_BUTTONS_DEFAULT_SORT = Collections.emptyList();

    /**
     * Callers iterating this list get no keys, and any attempt to add keys throws.
     */
    public static List<String> STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT = Collections.emptyList();

    /**
     * Every key here also appears in the default streamer list.
     */
    public static List<String> BATTLES_STREAMER_BUTTONS_DEFAULT_SORT = Collections.unmodifiableList(Arrays.asList(
        "magicMenu",
        "camera",
        "rank"));

    /**
     * This set includes "nextDatePrompts", which none of the other lists contain.
     */
    public static List<String> NEXT_DATE_STREAMER_BUTTONS_DEFAULT_SORT = Collections.unmodifiableList(Arrays.asList(
        "nextDate",
        "nextDatePrompts",
        "camera",
        "rank"));

    /**
     * This two-key set is the smallest non-empty list.
     */
    public static List<String> NEXT_GUEST_STREAMER_BUTTONS_DEFAULT_SORT = Collections.unmodifiableList(Arrays.asList(
        "magicMenu",
        "camera"));

    /**
     * Viewer overflow keys, in display order.
     */
    public static List<String> VIEWERS_OVERFLOW_MENU_DEFAULT_SORT = Collections.unmodifiableList(Arrays.asList(
        "level",
        "guest",
        "share",
        "leaderboard"));

    /**
     * This is the viewer overflow list without "guest", with the remaining keys in the same order.
     */
    public static List<String> BATTLES_VIEWERS_BUTTONS_DEFAULT_SORT = Collections.unmodifiableList(Arrays.asList(
        "level",
        "share",
        "leaderboard"));
}
