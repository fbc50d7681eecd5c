/*
 * Declares the Dagger subcomponent that injects the shoutout dialog fragment through its module.
 */
package io.wondrous.sns.consumables.shoutout

import dagger.Subcomponent

@Subcomponent(modules = [ConsumablesShoutoutModule::class])
interface ConsumablesShoutoutComponent {

    fun inject(fragment: ConsumablesShoutoutDialogFragment)
}
