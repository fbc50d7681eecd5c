package io.wondrous.sns.data.model.battles

/**
 * Why a battle ended. No code in the app tells the server's reasons apart, so every reason reads
 * as [UNKNOWN].
 */
enum class BattleEndReason {
    UNKNOWN;

    companion object {
        /**
         * The reason the server names, ignoring case; a missing or unknown reason is [UNKNOWN].
         */
        @JvmStatic
        fun from(reason: String?): BattleEndReason =
            values().find { it.name.equals(reason, ignoreCase = true) } ?: UNKNOWN
    }
}
