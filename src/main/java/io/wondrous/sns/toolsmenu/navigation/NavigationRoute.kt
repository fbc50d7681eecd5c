package io.wondrous.sns.toolsmenu.navigation

/**
 * Where a click on a tools menu entry leads; [trackingName] names the entry in the tracked event.
 */
enum class NavigationRoute(val trackingName: String) {
    BLOCK_LIST("block_list"),
    BUY_CURRENCY("buy_currency"),
    CHALLENGES("challenges"),
    DIAMONDS("diamonds"),
    FANS("fans"),
    MY_USER_ID("my_user_id"),
    OVERFLOW("overflow"),
    PARTNER_POLICY("partner_policy"),
    RSVP("rsvp"),
    SEND_FEEDBACK("send_feedback"),
    STREAMER_RANK("streamer_rank"),
    TERMS_OF_SERVICE("terms_of_service"),
    TOP_GIFTERS("top_gifters"),
    VIEWER_LEVEL("viewer_level")
}
