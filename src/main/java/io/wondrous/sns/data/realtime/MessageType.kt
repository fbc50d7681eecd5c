/*
 * Maps each realtime message type to the string the API uses for it, and turns such a string back
 * into a type through from. Strings are not unique across groups: the next-date and next-guest
 * entries share eight values such as "started" and "queueUpdate". The string alone decides the
 * result of from; the application a message belongs to is not consulted.
 */
package io.wondrous.sns.data.realtime

enum class MessageType(val apiValue: String) {
    CONNECTED("connection"),
    PUBLISH("publish"),
    GUEST_SETTINGS_CHANGED("guest.settings-changed"),
    /**
     * The battle, video-call, inventory and next-date groups use bare strings with no group
     * prefix, unlike dotted ones such as "challenge.completed".
     */
    BATTLE_CREATED("created"),
    BATTLE_ENDED("battleEnd"),
    BATTLE_NEW_CHALLENGE("newChallenge"),
    BATTLE_CANCEL_CHALLENGE("cancelChallenge"),
    BATTLE_VOTE("vote"),
    BATTLE_ROUND_START("roundStart"),
    BATTLE_STATUS_UPDATE("statusUpdate"),
    BATTLE_BROADCAST_UPDATE("broadcastUpdate"),
    BATTLE_TOP_FANS("topFans"),
    BATTLE_REMATCH("rematch"),
    CHALLENGES_PROGRESS_CHANGED("challenge.progressChanged"),
    CHALLENGE_COMPLETED("challenge.completed"),
    LEVELS_STREAMER_LEVEL_CHANGED("streamer.level-changed"),
    LEVELS_STREAMER_SP_CHANGED("streamer.sp-changed"),
    LEVELS_VIEWER_LEVEL_CHANGED("viewer.level-changed"),
    LEVELS_VIEWER_XP_CHANGED("viewer.xp-changed"),
    LEVELS_VIEWER_BOOST_ACTIVATED("viewer.boost-activated"),
    LEVELS_STREAMER_BOOST_ACTIVATED("streamer.boost-activated"),
    INVENTORY_ITEMS_CHANGED("changed"),
    VIDEO_CALL_CALL("call"),
    VIDEO_CALL_ACCEPT_CALL("accept_call"),
    VIDEO_CALL_LEAVE("leave"),
    VIDEO_CALL_CANCEL("cancel"),
    VIDEO_CALL_REJECT("reject"),
    VIDEO_CALL_TIMEOUT("timeout"),
    VIDEO_CALL_GIFT("gift"),
    VIDEO_CALL_END("end"),
    VIDEO_FEATURE_ENABLED("featureEnabled"),
    VIDEO_FEATURE_DISABLED("featureDisabled"),
    NEXT_DATE_GAME_STARTED("started"),
    NEXT_DATE_GAME_UPDATED("updated"),
    NEXT_DATE_GAME_ENDED("ended"),
    NEXT_DATE_QUEUE_UPDATED("queueUpdate"),
    NEXT_DATE_START_AS_CONTESTANT("startAsContestant"),
    NEXT_DATE_CONTESTANT_TOKEN("startAsContestantWithToken"),
    NEXT_DATE_END_AS_CONTESTANT("endAsContestant"),
    NEXT_DATE_MATCH("dateMatch"),
    NEXT_DATE_QUEUE_UPDATE_PERSONAL("queueUpdatePersonal"),
    NEXT_DATE_LOVE_METER_UPDATED("loveOmeterUpdated"),
    /**
     * These first eight next-guest strings repeat next-date strings declared earlier, so from
     * never resolves to any of them; only NEXT_GUEST_FAVORITE_UPDATE_PERSONAL is reachable through
     * from.
     */
    NEXT_GUEST_GAME_STARTED("started"),
    NEXT_GUEST_GAME_UPDATED("updated"),
    NEXT_GUEST_GAME_ENDED("ended"),
    NEXT_GUEST_QUEUE_UPDATE("queueUpdate"),
    NEXT_GUEST_START_AS_CONTESTANT("startAsContestant"),
    NEXT_GUEST_CONTESTANT_TOKEN("startAsContestantWithToken"),
    NEXT_GUEST_END_AS_CONTESTANT("endAsContestant"),
    NEXT_GUEST_QUEUE_UPDATE_PERSONAL("queueUpdatePersonal"),
    NEXT_GUEST_FAVORITE_UPDATE_PERSONAL("favoriteUpdatePersonal"),
    PROMOTIONS_LIVE_BONUS("rewardPromotion"),
    POLL_CREATED("pollCreated"),
    POLL_ENDED("pollEnded"),
    POLL_VOTED("pollVoted"),
    /**
     * from returns this entry both for the string "unknown" and for any null or unmatched text, so
     * the two cases cannot be told apart afterwards.
     */
    UNKNOWN("unknown"),
    CONTESTS_POSITION_CHANGED("leaderboard.position-changed"),
    GOAL_CANCELED("goalCanceled"),
    GOAL_CREATED("goalCreated"),
    GOAL_SUCCESSFUL("goalSuccess"),
    GOAL_UPDATED("goalUpdate"),
    CHALLENGE_CANCELED("challengeCanceled"),
    CHALLENGE_CREATED("challengeCreated"),
    CHALLENGE_SUCCESSFUL("challengeSuccess"),
    CHALLENGE_UPDATED("challengeUpdate"),
    SPECIAL_OFFER("specialOffer"),
    SHARED_CHAT_UPDATE("inbox.update"),
    CUSTOMIZABLE_GIFT("gift.send"),
    NEW_GIFTER_BONUS("newGifterBonus.sent"),
    DIAMOND_MILESTONE("diamondMilestone.reached"),
    BINGO_UPDATED("bingo.updated"),
    SPOTLIGHTS_RANK_CHANGED("streamer.rank-changed"),
    SPOTLIGHTS_SCORE_INCREASED("streamer.score-increased"),
    SUBSCRIPTIONS_STREAMER_ABOUT_CHANGED("streamer.about-changed"),
    SUBSCRIPTIONS_STREAMER_SETTINGS_CHANGED("streamer.settings-changed"),
    VIP("vip");

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose apiValue equals
         * text, so declaration order decides shared strings: from("started") gives
         * NEXT_DATE_GAME_STARTED, never NEXT_GUEST_GAME_STARTED. values() builds a new array on
         * every call.
         */
        @JvmStatic
        fun from(text: String?) =
            values().firstOrNull { it.apiValue == text } ?: UNKNOWN
    }
}
