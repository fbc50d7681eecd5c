/*
 * Declares member injection into BattlesLoadingFragment.
 */
package io.wondrous.sns.battles.loading

internal interface BattlesLoadingComponent {

    fun inject(fragment: BattlesLoadingFragment)
}
