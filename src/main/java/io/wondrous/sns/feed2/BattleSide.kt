/*
 * Names the two sides, left and right, of a battle.
 */
package io.wondrous.sns.feed2

enum class BattleSide {
    LEFT,
    RIGHT
}
