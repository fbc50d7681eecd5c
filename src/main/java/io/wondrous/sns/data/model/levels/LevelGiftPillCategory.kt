package io.wondrous.sns.data.model.levels

/**
 * The gift categories that decide the gradient of a gift message's level pill.
 */
enum class LevelGiftPillCategory(val category: String) {
    DEFAULT("default"),
    ALL("all"),
    EXCLUSIVE("exclusive")
}
