package io.wondrous.sns.data.model.nextdate

/**
 * Why a contestant's date ended, as the api names it in [value].
 */
enum class NextDateContestantEndReason(val value: String) {
    NEXT("next"),
    BLOCK("block"),
    LOADING_TIMEOUT("loading_timeout");

    companion object {
        /**
         * The reason the api value names; a missing or unknown value counts as a plain [NEXT].
         */
        @JvmStatic
        fun from(value: String?): NextDateContestantEndReason = values().find { it.value == value } ?: NEXT
    }
}
