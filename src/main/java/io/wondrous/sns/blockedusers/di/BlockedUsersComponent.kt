/*
 * Dagger subcomponent that injects dependencies into the blocked users main fragment.
 */
package io.wondrous.sns.blockedusers.di

import io.wondrous.sns.blockedusers.BlockedUsersMainFragment

import dagger.Subcomponent

@Subcomponent
interface BlockedUsersComponent {
    fun inject(fragment: BlockedUsersMainFragment)
}
