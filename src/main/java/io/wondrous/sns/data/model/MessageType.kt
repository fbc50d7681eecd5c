/*
 * Maps wire strings from realtime messages to typed constants and back. Each constant carries the
 * exact string its message uses. The companion lookup turns an incoming string into a constant and
 * never fails: anything unmatched becomes UNKNOWN.
 */
package io.wondrous.sns.data.model

/**
 * Every apiValue string here is distinct, so a lookup can match at most one constant.
 */
public enum class MessageType(public val apiValue: String) {
    CONNECTED("connection"),
    PUBLISH("publish"),
    GUEST_SETTINGS_CHANGED("guest.settings-changed"),
    /**
     * Many wire strings are bare words such as "created", "changed" or "ended"; the feature group
     * shows only in the constant name, not in the string.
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
    LEVELS_STREAMER_LEVEL_CHANGED("streamer.level-changed"),
    LEVELS_STREAMER_SP_CHANGED("streamer.sp-changed"),
    LEVELS_VIEWER_LEVEL_CHANGED("viewer.level-changed"),
    LEVELS_VIEWER_XP_CHANGED("viewer.xp-changed"),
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
    NEXT_DATE_END_AS_CONTESTANT("endAsContestant"),
    NEXT_DATE_MATCH("dateMatch"),
    NEXT_DATE_QUEUE_UPDATE_PERSONAL("queueUpdatePersonal"),
    NEXT_DATE_LOVE_METER_UPDATED("loveOmeterUpdated"),
    PROMOTIONS_LIVE_BONUS("rewardPromotion"),
    POLL_CREATED("pollCreated"),
    POLL_ENDED("pollEnded"),
    POLL_VOTED("pollVoted"),
    UNKNOWN("unknown"),
    SPECIAL_OFFER("specialOffer"),
    CONTESTS_POSITION_CHANGED("leaderboard.position-changed"),
    CHALLENGE_CANCELED("challengeCanceled"),
    CHALLENGE_CREATED("challengeCreated"),
    CHALLENGE_SUCCESSFUL("challengeSuccess"),
    CHALLENGE_UPDATED("challengeUpdate"),
    SHARED_CHAT_UPDATE("inbox.update");

    public companion object {

        @JvmStatic
        public fun from(text: String?): MessageType {
            return values().firstOrNull { it.apiValue == text } ?: UNKNOWN
        }
    }
}
