package io.wondrous.sns.data.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists of live video button keys.
 */
public final class LiveVideoButtons {
    /**
     * The fields are public and non-final, so they can be reassigned. The lists themselves are
     * unmodifiable: add or set throws UnsupportedOperationException.
     */
    public static List<String> defaultButtons = Collections.unmodifiableList(Arrays.asList(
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
     * blankButtonList and emptyButtonList both hold the same shared immutable empty list.
     */
    public static List<String> blankButtonList = Collections.emptyList();

    public static List<String> emptyButtonList = Collections.emptyList();

    public static List<String> magicMenuCameraRankButtons = Collections.unmodifiableList(Arrays.asList(
        "magicMenu",
        "camera",
        "rank"));

    /**
     * The only list here containing "nextDatePrompts".
     */
    public static List<String> nextDateButtons = Collections.unmodifiableList(Arrays.asList(
        "nextDate",
        "nextDatePrompts",
        "camera",
        "rank"));

    public static List<String> magicMenuCameraButtons = Collections.unmodifiableList(Arrays.asList(
        "magicMenu",
        "camera"));

    public static List<String> guestShareLeaderboardButtons = Collections.unmodifiableList(Arrays.asList(
        "level",
        "guest",
        "share",
        "leaderboard"));

    public static List<String> levelShareLeaderboardButtons = Collections.unmodifiableList(Arrays.asList(
        "level",
        "share",
        "leaderboard"));
}
