package io.wondrous.sns.data.model.battles

/**
 * Where a battle stands: created and waiting for its streamers, or running.
 */
enum class BattleState {
    CREATED,
    ACTIVE;

    companion object {
        /**
         * The state the api names, ignoring case; a missing or unknown state is [CREATED].
         */
        @JvmStatic
        fun from(state: String?): BattleState =
            values().find { it.name.equals(state, ignoreCase = true) } ?: CREATED
    }
}
