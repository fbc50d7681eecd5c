/*
 * Holds the string names of the applications a realtime message can belong to; TmgContestRealtime
 * compares a parsed message's application field against CONTESTS to keep only contest events.
 */
package io.wondrous.sns.data.realtime

object ApplicationType {
    const val BATTLES = "battles"
    const val CHALLENGES = "challenges"
    const val CONTESTS = "contests"
    const val GIFT = "gift"
    const val GOALS = "goals"
    const val GUEST = "guest"
    const val INBOX = "inbox"
    const val INVENTORY = "inventory"
    const val LEVELS = "levels"
    const val NEXT_DATE = "nextDate"
    const val NEXT_GUEST = "nextGuest"
    const val POLLS = "polls"
    const val PROMOTIONS = "promotions"
    /**
     * The value "offers" differs from the constant's name, so compare against the constant, not a
     * guessed string.
     */
    const val SPECIAL_OFFER = "offers"
    const val SPOTLIGHTS = "spotlights"
    const val SUBSCRIPTIONS = "subscriptions"
    const val UNKNOWN = "unknown"
    const val VIDEO_CALL = "videocall"
    const val VIP = "vip"
}
