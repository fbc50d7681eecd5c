package io.wondrous.sns

/**
 * Why the viewer moves on from a broadcast. The broadcast screen reads the position (tracking
 * suffix and error toast), so the order stays as declared.
 */
enum class NextBroadcastReason(val trackingValue: String) {
    REASON_NEXT_BUTTON("next_button"),
    REASON_SWIPE("swipe"),
    REASON_NEW_INTENT("new_intent"),
    REASON_TIMED_OUT("timed_out"),
    REASON_UNEXPECTED_END("unexpected_end"),
    REASON_BANNED("banned"),
    REASON_LOAD_ERROR("load_error"),
    REASON_BLOCKED("blocked"),
    REASON_UNKNOWN("unknown")
}
