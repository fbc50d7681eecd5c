package io.wondrous.sns.data.model

/**
 * What a streamer does with a battle challenge sent to them; [apiValue] is the action the api takes.
 */
enum class BattleAction(val apiValue: String) {
    ACCEPT("accept")
}
