/*
 * Declares the entry point that injects a battle skip dialog's fields.
 */
package io.wondrous.sns.consumables.battleskip

internal interface ConsumablesBattleSkipComponent {
    fun inject(fragment: ConsumablesBattleSkipFragment)
}
