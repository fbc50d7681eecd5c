package io.wondrous.sns.data.model.battles

/**
 * Where a rematch offer stands; [RESET] is no offer.
 */
enum class BattleRematchStatus {
    RESET,
    REQUESTED,
    ACCEPTED,
    DECLINED;

    companion object {
        /**
         * The status the api names, ignoring case; a missing or unknown status is [RESET].
         */
        @JvmStatic
        fun from(status: String?): BattleRematchStatus =
            values().find { it.name.equals(status, ignoreCase = true) } ?: RESET
    }
}
